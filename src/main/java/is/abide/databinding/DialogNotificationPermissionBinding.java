/*
 * Gives typed access to the notification-permission dialog layout. The layout has a
 * ConstraintLayout root, an inner ConstraintLayout, three check images, a profile image, a "not
 * now" LinearLayout, a button and five TextViews. inflate builds the tree and passes it to bind,
 * which looks up all twelve views by id before constructing anything. So callers either get every
 * field set or an exception naming the first view that was not found. getRoot returns the outer
 * ConstraintLayout for placing in a dialog.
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

public final class DialogNotificationPermissionBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAllowNotification;

  /**
   * An inner ConstraintLayout found by id like any other child; it is a separate view from the
   * root.
   */
  @NonNull
  public final ConstraintLayout clPermissions;

  @NonNull
  public final ImageView ivCheckOne;

  @NonNull
  public final ImageView ivCheckThree;

  @NonNull
  public final ImageView ivCheckTwo;

  @NonNull
  public final ImageView ivNoProfile;

  @NonNull
  public final LinearLayout llNotNow;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvMorningMeditation;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvSleepStories;

  /**
   * Parameters arrive in the order bind passes them, so the two lists must stay aligned: the three
   * ImageView check parameters sit next to each other and share one type.
   */
  private DialogNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAllowNotification, @NonNull ConstraintLayout clPermissions,
      @NonNull ImageView ivCheckOne, @NonNull ImageView ivCheckThree, @NonNull ImageView ivCheckTwo,
      @NonNull ImageView ivNoProfile, @NonNull LinearLayout llNotNow,
      @NonNull TextView tvAlreadyHaveAccount, @NonNull TextView tvCreateTitle,
      @NonNull TextView tvMorningMeditation, @NonNull TextView tvNewContent,
      @NonNull TextView tvSleepStories) {
    this.rootView = rootView;
    this.buttonAllowNotification = buttonAllowNotification;
    this.clPermissions = clPermissions;
    this.ivCheckOne = ivCheckOne;
    this.ivCheckThree = ivCheckThree;
    this.ivCheckTwo = ivCheckTwo;
    this.ivNoProfile = ivNoProfile;
    this.llNotNow = llNotNow;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCreateTitle = tvCreateTitle;
    this.tvMorningMeditation = tvMorningMeditation;
    this.tvNewContent = tvNewContent;
    this.tvSleepStories = tvSleepStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the view and throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in sequence, each storing its id before searching beneath the root. The
    // first one that returns null ends the block, so later views are not checked. Example: if
    // tv_new_content and tv_sleep_stories are both missing, the first ten succeed, the block exits
    // with id = R.id.tv_new_content, and only that name appears in the message.
    missingId: {
      id = R.id.button_allow_notification;
      Button buttonAllowNotification = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllowNotification == null) {
        break missingId;
      }

      id = R.id.cl_permissions;
      ConstraintLayout clPermissions = ViewBindings.findChildViewById(rootView, id);
      if (clPermissions == null) {
        break missingId;
      }

      id = R.id.iv_check_one;
      ImageView ivCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckOne == null) {
        break missingId;
      }

      // iv_check_three is looked up before iv_check_two, so if both are missing the exception
      // names iv_check_three.
      id = R.id.iv_check_three;
      ImageView ivCheckThree = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckThree == null) {
        break missingId;
      }

      id = R.id.iv_check_two;
      ImageView ivCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTwo == null) {
        break missingId;
      }

      id = R.id.iv_no_profile;
      ImageView ivNoProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivNoProfile == null) {
        break missingId;
      }

      id = R.id.ll_not_now;
      LinearLayout llNotNow = ViewBindings.findChildViewById(rootView, id);
      if (llNotNow == null) {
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

      id = R.id.tv_morning_meditation;
      TextView tvMorningMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningMeditation == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_stories;
      TextView tvSleepStories = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStories == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogNotificationPermissionBinding((ConstraintLayout) rootView,
          buttonAllowNotification, clPermissions, ivCheckOne, ivCheckThree, ivCheckTwo, ivNoProfile,
          llNotNow, tvAlreadyHaveAccount, tvCreateTitle, tvMorningMeditation, tvNewContent,
          tvSleepStories);
    }
    // Resolves the id kept from the failed lookup into its resource name, so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
