/*
 * Wraps the RelativeLayout root of the list_item_part_blank_space layout and exposes no child
 * views. inflate builds the tree and passes it to bind. bind does nothing beyond a null check and
 * a cast, since the layout has no ids to resolve.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ListItemPartBlankSpaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemPartBlankSpaceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPartBlankSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPartBlankSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_part_blank_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPartBlankSpaceBinding bind(@NonNull View rootView) {
    // This null check is the only validation here. A root that is not a RelativeLayout fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemPartBlankSpaceBinding((RelativeLayout) rootView);
  }
}
