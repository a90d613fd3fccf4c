/*
 * Wraps the activity_subscribe layout in an object whose public final fields hold its child views,
 * so callers reach them without their own lookups. Both inflate overloads load the layout and hand
 * the root to bind. bind finds each required child by id and passes them all to the private
 * constructor. If any required child is absent, bind throws a NullPointerException naming the
 * first missing id. The fields are set once in the constructor and never reassigned.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; each one holds views
 * from a single inflated layout tree.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout clInfoContainer;

  @NonNull
  public final ImageView ivPoint1;

  @NonNull
  public final ImageView ivPoint2;

  @NonNull
  public final ImageView ivPoint3;

  @NonNull
  public final ImageView ivPoint4;

  @NonNull
  public final ImageView ivUnlockLogo;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView subtitle25Countdown;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final Button unlockButton;

  @NonNull
  public final TextView unlockText;

  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull ConstraintLayout clInfoContainer,
      @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3,
      @NonNull ImageView ivPoint4, @NonNull ImageView ivUnlockLogo, @NonNull ProgressBar progressbar,
      @NonNull TextView subtitle25Countdown, @NonNull TextView title,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull Button unlockButton, @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.clInfoContainer = clInfoContainer;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivUnlockLogo = ivUnlockLogo;
    this.progressbar = progressbar;
    this.subtitle25Countdown = subtitle25Countdown;
    this.title = title;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, ready for the caller to
    // place, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is wanted, because LayoutInflater.inflate with
    // attach set to true returns the parent rather than the inflated view, and bind needs the
    // layout's own root; the parent, when present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; with a null
    // parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, such as one set by setContentView, and checks only
   * that the expected children exist below it.
   */
  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.cl_info_container;
      ConstraintLayout clInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInfoContainer == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      ImageView ivPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      ImageView ivPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      ImageView ivPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.iv_point_4;
      ImageView ivPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint4 == null) {
        break missingId;
      }

      id = R.id.iv_unlock_logo;
      ImageView ivUnlockLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockLogo == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.subtitle_25_countdown;
      TextView subtitle25Countdown = ViewBindings.findChildViewById(rootView, id);
      if (subtitle25Countdown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.unlockText;
      TextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, but only after every child lookup has passed.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, buttonClose, clInfoContainer,
          ivPoint1, ivPoint2, ivPoint3, ivPoint4, ivUnlockLogo, progressbar, subtitle25Countdown,
          title, tvPrivacyPolicy, tvTermsOfUse, tvText1, tvText2, tvText3, tvText4, unlockButton,
          unlockText);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns that int into its full resource name. For example, if button_close is found but
    // cl_info_container is not, the message names cl_info_container, and later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException rather than a null return, so callers either receive a
    // binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
