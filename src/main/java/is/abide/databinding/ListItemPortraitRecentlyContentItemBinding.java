package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.commonviews.tileview.RecentlyTileView;

/**
 * ViewBinding class for the 'list_item_portrait_recently_content_item' layout file
 */
public final class ListItemPortraitRecentlyContentItemBinding implements ViewBinding {
  @NonNull
  private final RecentlyTileView rootView;

  /**
   * Same object as rootView; the root tile is the item.
   */
  @NonNull
  public final RecentlyTileView itemView;

  private ListItemPortraitRecentlyContentItemBinding(@NonNull RecentlyTileView rootView,
      @NonNull RecentlyTileView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public RecentlyTileView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPortraitRecentlyContentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from inflation; the container that adds it
    // must supply them.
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
  public static ListItemPortraitRecentlyContentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_portrait_recently_content_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attaching happens only after inflation so bind() receives the
      // root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPortraitRecentlyContentItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RecentlyTileView itemView = (RecentlyTileView) rootView;

      return new ListItemPortraitRecentlyContentItemBinding((RecentlyTileView) rootView, itemView);
  }
}
