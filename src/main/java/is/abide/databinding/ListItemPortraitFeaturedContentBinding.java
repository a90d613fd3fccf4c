package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.newimpl.today.views.PortraitFeaturedView;

/**
 * ViewBinding class for the 'list_item_portrait_featured_content' layout file
 */
public final class ListItemPortraitFeaturedContentBinding implements ViewBinding {
  @NonNull
  private final PortraitFeaturedView rootView;

  /**
   * Same object as rootView; the root view itself is the only view this binding exposes.
   */
  @NonNull
  public final PortraitFeaturedView portraitFeaturedView;

  private ListItemPortraitFeaturedContentBinding(@NonNull PortraitFeaturedView rootView,
      @NonNull PortraitFeaturedView portraitFeaturedView) {
    this.rootView = rootView;
    this.portraitFeaturedView = portraitFeaturedView;
  }

  @Override
  @NonNull
  public PortraitFeaturedView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortraitFeaturedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Method for inflating the Layout using LayoutInflater
   * @param inflater Inflate the given xml layout file using the provided inflater
   * @param parent The parent view
   * @param attachToParent Boolean for attach to parent
   * @return the binding object after inflation
   */
  @NonNull
  public static ListItemPortraitFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate() return parent instead of the new root, so attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.list_item_portrait_featured_content, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortraitFeaturedContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PortraitFeaturedView.
    PortraitFeaturedView portraitFeaturedView = (PortraitFeaturedView) rootView;

      return new ListItemPortraitFeaturedContentBinding((PortraitFeaturedView) rootView, portraitFeaturedView);
  }
}
