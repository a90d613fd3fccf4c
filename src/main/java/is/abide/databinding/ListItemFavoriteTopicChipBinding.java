/*
 * Wraps the list_item_favorite_topic_chip layout, whose single view is a Material Chip used as the
 * root. The inflate overloads create it, optionally attach it, and pass it to bind, which
 * null-checks and casts it.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import is.abide.R;

public final class ListItemFavoriteTopicChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ListItemFavoriteTopicChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoriteTopicChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoriteTopicChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the Chip and not the parent, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.list_item_favorite_topic_chip, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoriteTopicChipBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is the only thing rejecting a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Chip.
    return new ListItemFavoriteTopicChipBinding((Chip) rootView);
  }
}
