/*
 * Gives typed access to the like-app dialog layout: two buttons, buttonNotReally and buttonYes,
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which finds both
 * buttons by id; the caller then reads the fields to attach click handling.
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

public final class DialogLikeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNotReally;

  @NonNull
  public final Button buttonYes;

  private DialogLikeAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNotReally, @NonNull Button buttonYes) {
    this.rootView = rootView;
    this.buttonNotReally = buttonNotReally;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLikeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLikeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params, and addView does the attaching
    // only when asked; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_like_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLikeAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // button_not_really is looked up before button_yes, so when both are missing only the first is
    // reported. id always holds the id of the lookup that just failed.
    missingId: {
      id = R.id.button_not_really;
      Button buttonNotReally = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotReally == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLikeAppBinding((LinearLayout) rootView, buttonNotReally, buttonYes);
    }
    // Turns the kept id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
