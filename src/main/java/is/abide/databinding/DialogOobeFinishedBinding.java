/*
 * Gives typed access to the OOBE-finished dialog layout, a LinearLayout root holding one buttonYes
 * button. inflate builds the tree from R.layout.dialog_oobe_finished and passes it to bind. bind
 * finds the button by id and returns it with the root.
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

public final class DialogOobeFinishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonYes;

  private DialogOobeFinishedBinding(@NonNull LinearLayout rootView, @NonNull Button buttonYes) {
    this.rootView = rootView;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOobeFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOobeFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView does the attach, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oobe_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOobeFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, breaking out can only mean button_yes is missing; id keeps that value
    // for the message.
    missingId: {
      id = R.id.button_yes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogOobeFinishedBinding((LinearLayout) rootView, buttonYes);
    }
    // The exception text names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
