/*
 * Gives typed access to the views of the create-account dialog layout. Either inflate builds the
 * tree from R.layout.dialog_create_account and passes it to bind, or a caller calls bind on a tree
 * it already holds. bind finds six views beneath the root by id and stores them, with the root, in
 * one object whose fields never change. getRoot hands back the top ConstraintLayout to show in a
 * dialog, and a missing id makes bind throw rather than return a partial object.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class DialogCreateAccountBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; bind casts the view it gets to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView ivNoProfile;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvSignIn;

  private DialogCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ImageView ivNoProfile,
      @NonNull LinearLayout llSignIn, @NonNull TextView tvAlreadyHaveAccount,
      @NonNull TextView tvCreateTitle, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.ivNoProfile = ivNoProfile;
    this.llSignIn = llSignIn;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCreateTitle = tvCreateTitle;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and the caller
    // attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params;
    // addView below does the attaching, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out on the first null leaves that id
    // for the error below. Example: button_continue is found, iv_no_profile is not, so the block
    // exits with id = R.id.iv_no_profile and the last four lookups never run.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.iv_no_profile;
      ImageView ivNoProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivNoProfile == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.tv_already_have_account;
      TextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new DialogCreateAccountBinding((ConstraintLayout) rootView, buttonContinue,
          ivNoProfile, llSignIn, tvAlreadyHaveAccount, tvCreateTitle, tvSignIn);
    }
    // Resolves the failing numeric id to its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
