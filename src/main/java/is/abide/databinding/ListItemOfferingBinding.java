/*
 * Wraps the root of the list_item_offering layout, a ConstraintLayout. No child views are exposed.
 * inflate builds the tree and hands it to bind. bind only checks for null and casts, because there
 * are no child ids to resolve.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ListItemOfferingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemOfferingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOfferingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOfferingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.list_item_offering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOfferingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation. A wrong root type
    // instead throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemOfferingBinding((ConstraintLayout) rootView);
  }
}
