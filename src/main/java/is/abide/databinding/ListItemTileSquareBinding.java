/*
 * Binds list_item_tile_square, a ConstraintLayout root holding one TileViewSquare under the id
 * tile_view. The inflate overloads build the layout and pass its root to bind. bind looks up that
 * single child and either returns the binding or throws a NullPointerException naming tile_view.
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
import is.abide.ui.commonviews.tileview.TileViewSquare;

public final class ListItemTileSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a TileViewSquare in this layout; assigning a view of another type from the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final TileViewSquare tileView;

  private ListItemTileSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TileViewSquare tileView) {
    this.rootView = rootView;
    this.tileView = tileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTileSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTileSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params here, because the attach flag passed to the
    // inflater is always false.
    View root = inflater.inflate(R.layout.list_item_tile_square, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTileSquareBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without returning is the break taken when tile_view is
    // missing.
    missingId: {
      id = R.id.tile_view;
      TileViewSquare tileView = ViewBindings.findChildViewById(rootView, id);
      if (tileView == null) {
        break missingId;
      }

      return new ListItemTileSquareBinding((ConstraintLayout) rootView, tileView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
