/*
 * Binds list_item_see_all_narrator, a ConstraintLayout root holding a single TileView. inflate
 * builds the hierarchy from the layout and passes it to bind. bind finds the TileView by id and
 * either returns a binding holding both views or throws a NullPointerException naming
 * narrator_track_tile_view_see_all.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.commonviews.tileview.TileView;

public final class ListItemSeeAllNarratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView narratorTrackTileViewSeeAll;

  private ListItemSeeAllNarratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileView narratorTrackTileViewSeeAll) {
    this.rootView = rootView;
    this.narratorTrackTileViewSeeAll = narratorTrackTileViewSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSeeAllNarratorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSeeAllNarratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_see_all_narrator, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSeeAllNarratorBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break path is taken exactly when the TileView is absent, and id
    // then holds narrator_track_tile_view_see_all.
    missingId: {
      id = R.id.narrator_track_tile_view_see_all;
      TileView narratorTrackTileViewSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (narratorTrackTileViewSeeAll == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemSeeAllNarratorBinding((ConstraintLayout) rootView, narratorTrackTileViewSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
