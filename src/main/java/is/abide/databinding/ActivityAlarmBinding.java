/*
 * Binds the alarm screen layout: a ConstraintLayout root holding two buttons, three image views, a
 * progress bar and two text views. The public inflate methods create the views from the layout
 * resource, then delegate to bind. bind resolves each child by ID and builds the binding only if
 * all eight are present. Otherwise it throws a NullPointerException naming the first ID that was
 * not found.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Every public field is final and set once by the private constructor, so a binding always
 * reflects the view tree it was bound to.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSnooze;

  @NonNull
  public final Button btnStartDaily;

  @NonNull
  public final ImageView ivAlarmStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWakeup;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSnooze,
      @NonNull Button btnStartDaily, @NonNull ImageView ivAlarmStatus, @NonNull ImageView ivClose,
      @NonNull ImageView ivWakeup, @NonNull ProgressBar pbLoading, @NonNull TextView tvMessage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSnooze = btnSnooze;
    this.btnStartDaily = btnStartDaily;
    this.ivAlarmStatus = ivAlarmStatus;
    this.ivClose = ivClose;
    this.ivWakeup = ivWakeup;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating rather than through the inflater, so bind always
    // receives the layout root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, after a break, it names exactly the view that
    // was missing.
    missingId: {
      id = R.id.btn_snooze;
      Button btnSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btnSnooze == null) {
        break missingId;
      }

      id = R.id.btn_start_daily;
      Button btnStartDaily = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDaily == null) {
        break missingId;
      }

      id = R.id.iv_alarm_status;
      ImageView ivAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmStatus == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wakeup;
      ImageView ivWakeup = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeup == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, and the root must be a ConstraintLayout or
      // the cast fails.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, btnSnooze, btnStartDaily,
          ivAlarmStatus, ivClose, ivWakeup, pbLoading, tvMessage, tvTime);
    }
    // Example: if tv_message is absent, six lookups succeed, the seventh breaks out, and the
    // message reports tv_message's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
