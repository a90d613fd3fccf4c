package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.commonviews.tileview.TileView;

/**
 * ViewBinding class for the 'list_item_portrait_content_item' layout file
 */
public final class ListItemPortraitContentItemBinding implements ViewBinding {
  @NonNull
  private final TileView rootView;

  /**
   * Same object as rootView: the layout's root is the tile itself, so both fields point at one
   * view.
   */
  @NonNull
  public final TileView itemView;

  private ListItemPortraitContentItemBinding(@NonNull TileView rootView,
      @NonNull TileView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public TileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortraitContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gives the root no layout params until some container adds it.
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
  public static ListItemPortraitContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_portrait_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortraitContentItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TileView itemView = (TileView) rootView;

      return new ListItemPortraitContentItemBinding((TileView) rootView, itemView);
  }
}
