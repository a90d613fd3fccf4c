/*
 * Exposes the views of the fragment_accounts_reset layout, a ConstraintLayout holding a button, an
 * email input, a progress bar and three text views. inflate creates the tree and hands it to bind.
 * bind resolves the six ids in a set order, stops at the first one that is absent and reports it
 * by resource name, and otherwise builds the object with every field non-null. Callers read the
 * fields directly, so the layout ids must keep matching the names looked up in bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentAccountsResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEmailMe;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView subtitleText;

  /**
   * Declared as EditText, so the layout view with id text_input_email must be an EditText or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText textInputEmail;

  @NonNull
  public final TextView titleText;

  private FragmentAccountsResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEmailMe, @NonNull TextView emailLabel, @NonNull ProgressBar progressbar,
      @NonNull TextView subtitleText, @NonNull EditText textInputEmail,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonEmailMe = buttonEmailMe;
    this.emailLabel = emailLabel;
    this.progressbar = progressbar;
    this.subtitleText = subtitleText;
    this.textInputEmail = textInputEmail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params at this point; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.fragment_accounts_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsResetBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view in this order ends the block with id pointing at it; for example, if
    // the root has no children the error names button_email_me.
    missingId: {
      id = R.id.button_email_me;
      Button buttonEmailMe = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmailMe == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      EditText textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top view is not a ConstraintLayout fails
      // with ClassCastException after all lookups have passed.
      return new FragmentAccountsResetBinding((ConstraintLayout) rootView, buttonEmailMe, emailLabel,
          progressbar, subtitleText, textInputEmail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
