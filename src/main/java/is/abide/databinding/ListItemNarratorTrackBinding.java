/*
 * Holds the single TileView of the list_item_narrator_track layout together with its
 * ConstraintLayout root. It has the same shape as the track-all holder but inflates a different
 * layout resource. bind finds the tile by id and throws a NullPointerException naming the id when
 * the tile is absent. It can be used on its own or through the inflate overloads.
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

public final class ListItemNarratorTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView narratorTrackTileView;

  private ListItemNarratorTrackBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemNarratorTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNarratorTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the item's root rather than the parent. The
    // caller's flag alone decides whether addView runs. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_narrator_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNarratorTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the id before the lookup lets the failure path report which view was missing.
      id = R.id.narrator_track_tile_view;
      TileView narratorTrackTileView = ViewBindings.findChildViewById(rootView, id);
      if (narratorTrackTileView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemNarratorTrackBinding((ConstraintLayout) rootView, narratorTrackTileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
