/*
 * Binds list_item_tile_amen, a ConstraintLayout root holding one TileViewAmen found under the id
 * tile_view. Both inflate overloads end in bind. bind returns a binding only when that child is
 * present; otherwise it throws a NullPointerException naming tile_view.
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
import is.abide.ui.commonviews.tileview.TileViewAmen;

public final class ListItemTileAmenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigning the found view to this TileViewAmen type throws ClassCastException if the view with
   * id tile_view in this layout has another type.
   */
  @NonNull
  public final TileViewAmen tileView;

  private ListItemTileAmenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileViewAmen tileView) {
    this.rootView = rootView;
    this.tileView = tileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTileAmenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTileAmenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tile_amen, parent, false);
    // A null parent with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTileAmenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ListItemTileBinding and ListItemTileSquareBinding look up the same tile_view id; only the
      // type the result is assigned to differs, and here it is TileViewAmen.
      id = R.id.tile_view;
      TileViewAmen tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemTileAmenBinding((ConstraintLayout) rootView, tileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
