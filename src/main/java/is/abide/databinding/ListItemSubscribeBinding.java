/*
 * Binds list_item_subscribe, which holds a single Button inside a LinearLayout root. Callers
 * inflate through either overload or call bind on a view they already have. bind looks up the
 * button by id and throws a NullPointerException naming persistent_subscribe_button when it is
 * missing, so the button field is never null on a returned binding.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button persistentSubscribeButton;

  private ListItemSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull Button persistentSubscribeButton) {
    this.rootView = rootView;
    this.persistentSubscribeButton = persistentSubscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_subscribe, parent, false);
    // The parent is used only for layout params during inflation and attaching happens here, so a
    // null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early only when the button lookup returns null, which skips the
    // constructor and goes to the error path.
    missingId: {
      id = R.id.persistent_subscribe_button;
      Button persistentSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (persistentSubscribeButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemSubscribeBinding((LinearLayout) rootView, persistentSubscribeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
