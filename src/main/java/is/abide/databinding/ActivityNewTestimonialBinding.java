/*
 * Binds the new testimonial form: a text field, two checkboxes, a share button with its progress
 * bar, a title, a toolbar and two dividers. `inflate` creates the tree and delegates to `bind`,
 * which finds nine children by id in a fixed sequence. The first absent id aborts binding with an
 * exception naming it. The instance holds only these references and shares no state.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityNewTestimonialBinding implements ViewBinding {
  /**
   * Private root, returned by `getRoot` with its `ConstraintLayout` type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These nine public views are assigned once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final Button btnShareTestimonial;

  @NonNull
  public final CheckBox cbMajorityAge;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final EditText etNewTestimonial;

  @NonNull
  public final ProgressBar pbShareTestimonial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so `bind` is the only way to obtain an instance, which keeps every field non-null.
   */
  private ActivityNewTestimonialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShareTestimonial, @NonNull CheckBox cbMajorityAge,
      @NonNull CheckBox cbPrivacy, @NonNull View dividerFooter, @NonNull View dividerToolbar,
      @NonNull EditText etNewTestimonial, @NonNull ProgressBar pbShareTestimonial,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShareTestimonial = btnShareTestimonial;
    this.cbMajorityAge = cbMajorityAge;
    this.cbPrivacy = cbPrivacy;
    this.dividerFooter = dividerFooter;
    this.dividerToolbar = dividerToolbar;
    this.etNewTestimonial = etNewTestimonial;
    this.pbShareTestimonial = pbShareTestimonial;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Attaching happens separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_new_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTestimonialBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // Worked case: if only `cb_privacy` is absent, the first two lookups succeed, `id` becomes
      // `cb_privacy`, the block exits, and the message ends in `id/cb_privacy`.
      id = R.id.btn_share_testimonial;
      Button btnShareTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTestimonial == null) {
        break missingId;
      }

      id = R.id.cb_majority_age;
      CheckBox cbMajorityAge = ViewBindings.findChildViewById(rootView, id);
      if (cbMajorityAge == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      // Both dividers are plain `View`s, so any view class under these ids passes.
      id = R.id.divider_toolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.et_new_testimonial;
      // A view of the wrong class under this id throws `ClassCastException` at this assignment,
      // not the missing-view error.
      EditText etNewTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (etNewTestimonial == null) {
        break missingId;
      }

      id = R.id.pb_share_testimonial;
      ProgressBar pbShareTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (pbShareTestimonial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a `ConstraintLayout`
      // throws here.
      return new ActivityNewTestimonialBinding((ConstraintLayout) rootView, btnShareTestimonial,
          cbMajorityAge, cbPrivacy, dividerFooter, dividerToolbar, etNewTestimonial,
          pbShareTestimonial, toolbar, tvTitle);
    }
    // Turns the int id into a `package:id/entry` name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
