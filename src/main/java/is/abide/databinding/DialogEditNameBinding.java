/*
 * Gives typed access to the name-editing dialog layout: two TextInputEditText fields and two
 * TextInputLayout wrappers under a LinearLayout root. inflate builds the tree and passes it to
 * bind, which looks up the four views by id and stores them, with the root, in an object whose
 * fields never change. bind can also be called on a tree that was inflated elsewhere, as long as
 * the same ids are present.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import is.abide.R;

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText firstNameEdittext;

  @NonNull
  public final TextInputEditText lastNameEdittext;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlName;

  private DialogEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText firstNameEdittext, @NonNull TextInputEditText lastNameEdittext,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlName) {
    this.rootView = rootView;
    this.firstNameEdittext = firstNameEdittext;
    this.lastNameEdittext = lastNameEdittext;
    this.tlEmail = tlEmail;
    this.tlName = tlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order first name, last name, tl_email, tl_name, and the first null ends
    // the block with its id kept. Example: if only tl_name is absent, the first three succeed and
    // the exception names tl_name.
    missingId: {
      id = R.id.first_name_edittext;
      TextInputEditText firstNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdittext == null) {
        break missingId;
      }

      id = R.id.last_name_edittext;
      TextInputEditText lastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdittext == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogEditNameBinding((LinearLayout) rootView, firstNameEdittext,
          lastNameEdittext, tlEmail, tlName);
    }
    // The exception text carries the resource name of the view that was not found, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
