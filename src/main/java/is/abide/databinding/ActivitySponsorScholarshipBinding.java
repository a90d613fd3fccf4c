/*
 * Gives typed handles on a ConstraintLayout screen holding a Barrier, a Button, a ScrollView, a
 * plain View, three EditTexts, two ProgressBars, seven TextViews, a Switch and a Toolbar. The
 * inflate overloads produce the view tree and pass its root to bind. bind resolves all eighteen
 * child views in a fixed order and constructs the holder only if every one is present. A single
 * absent view aborts the whole binding with an exception naming its resource, so callers never see
 * a partly filled holder.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivitySponsorScholarshipBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views but draws nothing itself. It is still
   * required: binding fails without it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final ScrollView container;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ProgressBar pbPayment;

  @NonNull
  public final ProgressBar pbScholarship;

  @NonNull
  public final TextView requiredEmail;

  @NonNull
  public final TextView requiredName;

  /**
   * This is the platform android.widget.Switch. A layout that puts a different switch class at
   * this id fails the cast in bind.
   */
  @NonNull
  public final Switch swShareInfo;

  /**
   * The AppCompat Toolbar, not android.widget.Toolbar; the import decides which class the lookup
   * result is cast to.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSponsorMessagePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriteMessage;

  /**
   * Only bind calls this, passing the arguments in the same order as the fields.
   */
  private ActivitySponsorScholarshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button btnHelp, @NonNull ScrollView container,
      @NonNull View dividerToolbar, @NonNull EditText etEmail, @NonNull EditText etMessage,
      @NonNull EditText etName, @NonNull ProgressBar pbPayment, @NonNull ProgressBar pbScholarship,
      @NonNull TextView requiredEmail, @NonNull TextView requiredName, @NonNull Switch swShareInfo,
      @NonNull Toolbar toolbar, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvSponsorMessagePrice, @NonNull TextView tvTitle,
      @NonNull TextView tvWriteMessage) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnHelp = btnHelp;
    this.container = container;
    this.dividerToolbar = dividerToolbar;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.pbPayment = pbPayment;
    this.pbScholarship = pbScholarship;
    this.requiredEmail = requiredEmail;
    this.requiredName = requiredName;
    this.swShareInfo = swShareInfo;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvSponsorMessagePrice = tvSponsorMessagePrice;
    this.tvTitle = tvTitle;
    this.tvWriteMessage = tvWriteMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorScholarshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorScholarshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the flag says, so inflate returns the layout root. addView
    // attaches it afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sponsor_scholarship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorScholarshipBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before searching, so on a break id still holds the one that was
      // not found. Example: a layout without sw_share_info passes the first eleven lookups and
      // stops at the twelfth, leaving toolbar through tv_write_message unchecked.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.container;
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_toolbar;
      // Any view class matches here because the declared type is View itself, so only a missing id
      // can fail this step.
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.pb_payment;
      ProgressBar pbPayment = ViewBindings.findChildViewById(rootView, id);
      if (pbPayment == null) {
        break missingId;
      }

      id = R.id.pb_scholarship;
      ProgressBar pbScholarship = ViewBindings.findChildViewById(rootView, id);
      if (pbScholarship == null) {
        break missingId;
      }

      id = R.id.required_email;
      TextView requiredEmail = ViewBindings.findChildViewById(rootView, id);
      if (requiredEmail == null) {
        break missingId;
      }

      id = R.id.required_name;
      TextView requiredName = ViewBindings.findChildViewById(rootView, id);
      if (requiredName == null) {
        break missingId;
      }

      id = R.id.sw_share_info;
      Switch swShareInfo = ViewBindings.findChildViewById(rootView, id);
      if (swShareInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast to the AppCompat Toolbar happens at this assignment, so a different toolbar class
      // throws ClassCastException instead of breaking out.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_message_price;
      TextView tvSponsorMessagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorMessagePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_write_message;
      TextView tvWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteMessage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new ActivitySponsorScholarshipBinding((ConstraintLayout) rootView, barrier, btnHelp,
          container, dividerToolbar, etEmail, etMessage, etName, pbPayment, pbScholarship,
          requiredEmail, requiredName, swShareInfo, toolbar, tvEmail, tvName, tvSponsorMessagePrice,
          tvTitle, tvWriteMessage);
    }
    // This local and the block label share the name missingId; Java keeps labels in a separate
    // namespace, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
