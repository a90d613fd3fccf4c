/*
 * Holds the single TileView of the list_item_narrator_track_all layout together with its
 * ConstraintLayout root. inflate builds the tree from that layout and passes it to bind, which
 * also accepts an already inflated view. bind looks up the tile by id and throws a
 * NullPointerException with the id's resource name if the tile is absent.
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

public final class ListItemNarratorTrackAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView narratorTrackTileView;

  private ListItemNarratorTrackAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileView narratorTrackTileView) {
    this.rootView = rootView;
    this.narratorTrackTileView = narratorTrackTileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNarratorTrackAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor sized by a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNarratorTrackAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this item's root, not the parent. It is added to
    // the parent only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_narrator_track_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNarratorTrackAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so that, if the tile is missing, the error message below can
      // name it.
      id = R.id.narrator_track_tile_view;
      TileView narratorTrackTileView = ViewBindings.findChildViewById(rootView, id);
      if (narratorTrackTileView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemNarratorTrackAllBinding((ConstraintLayout) rootView,
          narratorTrackTileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
