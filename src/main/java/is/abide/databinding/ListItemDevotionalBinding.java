/*
 * Wraps the list_item_devotional layout, whose root is a TileDevotionalView. inflate creates the
 * view without attaching, adds it to the parent only on request, and hands it to bind. bind
 * null-checks the root and uses it for both the root and the tileDevotionalView field.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;
import is.abide.ui.commonviews.tileview.TileDevotionalView;

public final class ListItemDevotionalBinding implements ViewBinding {
  @NonNull
  private final TileDevotionalView rootView;

  /**
   * Always the same instance as rootView.
   */
  @NonNull
  public final TileDevotionalView tileDevotionalView;

  private ListItemDevotionalBinding(@NonNull TileDevotionalView rootView,
      @NonNull TileDevotionalView tileDevotionalView) {
    this.rootView = rootView;
    this.tileDevotionalView = tileDevotionalView;
  }

  @Override
  @NonNull
  public TileDevotionalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the TileDevotionalView rather than the parent, as
    // bind expects.
    View root = inflater.inflate(R.layout.list_item_devotional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevotionalBinding bind(@NonNull View rootView) {
    // Stops a null root from slipping through the cast, which would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TileDevotionalView or this cast throws ClassCastException.
    TileDevotionalView tileDevotionalView = (TileDevotionalView) rootView;

    return new ListItemDevotionalBinding((TileDevotionalView) rootView, tileDevotionalView);
  }
}
