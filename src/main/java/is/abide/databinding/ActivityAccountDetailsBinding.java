/*
 * Holds typed references to the account details layout: a root ConstraintLayout, three buttons,
 * three text inputs, the three input layouts named tl*, and a toolbar. inflate builds the view
 * tree from the layout resource and passes it to bind. bind looks up each child by ID and
 * constructs the binding only when all ten are found. If a lookup fails, bind throws a
 * NullPointerException naming the first missing ID, checked in the order the fields are declared.
 * getRoot returns the same view bind received.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import is.abide.R;

/**
 * Instances only come from bind, because the constructor is private, so every field is non-null
 * once a binding exists.
 */
public final class ActivityAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlLastName;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final Toolbar toolbarDetails;

  private ActivityAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteAccountButton, @NonNull TextInputEditText editEmail,
      @NonNull TextInputEditText editFirstName, @NonNull TextInputEditText editLastName,
      @NonNull Button resetPasswordButton, @NonNull Button saveButton,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlLastName,
      @NonNull TextInputLayout tlName, @NonNull Toolbar toolbarDetails) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.resetPasswordButton = resetPasswordButton;
    this.saveButton = saveButton;
    this.tlEmail = tlEmail;
    this.tlLastName = tlLastName;
    this.tlName = tlName;
    this.toolbarDetails = toolbarDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the view is added
    // afterwards, and a null parent then throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, and
    // reaching the return means every view was found.
    missingId: {
      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editFirstName;
      TextInputEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.editLastName;
      TextInputEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tl_email;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tl_last_name;
      TextInputLayout tlLastName = ViewBindings.findChildViewById(rootView, id);
      if (tlLastName == null) {
        break missingId;
      }

      id = R.id.tl_name;
      TextInputLayout tlName = ViewBindings.findChildViewById(rootView, id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.toolbar_details;
      Toolbar toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityAccountDetailsBinding((ConstraintLayout) rootView, deleteAccountButton,
          editEmail, editFirstName, editLastName, resetPasswordButton, saveButton, tlEmail,
          tlLastName, tlName, toolbarDetails);
    }
    // Example: a layout lacking saveButton passes five lookups, breaks on the sixth, and the
    // message carries the full package:type/entry name of saveButton's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
