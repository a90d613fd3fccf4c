/*
 * Wraps the image_view_hero_item layout, whose only view is a Volley NetworkImageView root, so the
 * binding holds nothing but that root.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.volley.toolbox.NetworkImageView;

import is.abide.R;

public final class ImageViewHeroItemBinding implements ViewBinding {
  @NonNull
  private final NetworkImageView rootView;

  private ImageViewHeroItemBinding(@NonNull NetworkImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NetworkImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewHeroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewHeroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives this root directly because there are no children to look up.
    View root = inflater.inflate(R.layout.image_view_hero_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewHeroItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NetworkImageView.
    return new ImageViewHeroItemBinding((NetworkImageView) rootView);
  }
}
