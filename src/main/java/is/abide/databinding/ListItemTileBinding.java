/*
 * Binds list_item_tile, a ConstraintLayout root wrapping one TileView under the id tile_view.
 * Callers inflate through either overload or bind an existing view. bind resolves the TileView and
 * throws a NullPointerException with tile_view's resource name when it is not found, so tileView
 * is always set on a returned binding.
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

public final class ListItemTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TileView tileView;

  private ListItemTileBinding(@NonNull ConstraintLayout rootView, @NonNull TileView tileView) {
    this.rootView = rootView;
    this.tileView = tileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the tile detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_tile, parent, false);
    // Attaching is done here by hand, which needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The amen and square tile bindings look up this same id; here the result is assigned as a
      // plain TileView.
      id = R.id.tile_view;
      TileView tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListItemTileBinding((ConstraintLayout) rootView, tileView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
