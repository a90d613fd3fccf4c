/*
 * Binds the bedtime reminder layout: a ConstraintLayout root with a save button, a DaysPickerView,
 * an image view, a LinearLayout, a toolbar and three text views. inflate creates the tree and
 * passes it to bind, which resolves all eight children by ID before constructing the binding. The
 * first child that cannot be found stops the lookups and raises a NullPointerException with its
 * resource name. The binding keeps no state beyond these final view references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.newimpl.util.DaysPickerView;

public final class ActivityBedtimeReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSaveReminder;

  /**
   * Typed as the project's own DaysPickerView, so the view with this ID must be that class or a
   * subclass for the binding to hold it.
   */
  @NonNull
  public final DaysPickerView daysPickerReminder;

  @NonNull
  public final ImageView ivBedtimeReminder;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClearReminder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  private ActivityBedtimeReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSaveReminder, @NonNull DaysPickerView daysPickerReminder,
      @NonNull ImageView ivBedtimeReminder, @NonNull LinearLayout llTime,
      @NonNull Toolbar toolbar, @NonNull TextView tvClearReminder, @NonNull TextView tvMessage,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSaveReminder = btnSaveReminder;
    this.daysPickerReminder = daysPickerReminder;
    this.ivBedtimeReminder = ivBedtimeReminder;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvClearReminder = tvClearReminder;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBedtimeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBedtimeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater even though attach is false, so its layout
    // parameters can apply to the root; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_bedtime_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBedtimeReminderBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block turns any failed lookup into a jump to the error path, with id left at the
    // failing ID.
    missingId: {
      id = R.id.btn_save_reminder;
      Button btnSaveReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveReminder == null) {
        break missingId;
      }

      id = R.id.days_picker_reminder;
      DaysPickerView daysPickerReminder = ViewBindings.findChildViewById(rootView, id);
      if (daysPickerReminder == null) {
        break missingId;
      }

      id = R.id.iv_bedtime_reminder;
      ImageView ivBedtimeReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivBedtimeReminder == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is just toolbar, so the exception would report that short
      // entry name if it were missing.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear_reminder;
      TextView tvClearReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvClearReminder == null) {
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

      // The root is cast to ConstraintLayout, and a bound view of another type throws
      // ClassCastException here.
      return new ActivityBedtimeReminderBinding((ConstraintLayout) rootView, btnSaveReminder,
          daysPickerReminder, ivBedtimeReminder, llTime, toolbar, tvClearReminder, tvMessage,
          tvTime);
    }
    // Example: with days_picker_reminder missing, the first lookup succeeds, the second breaks,
    // and the message names days_picker_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
