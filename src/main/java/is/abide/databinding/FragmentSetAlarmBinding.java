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

/**
 * The binding class for the layout 'fragment_set_alarm.xml'.
 */
public final class FragmentSetAlarmBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Button to set an alarm.
   */
  @NonNull
  public final Button btnSetAlarm;

  /**
   * The DaysPickerView for selecting reminder days.
   */
  @NonNull
  public final DaysPickerView daysPickerReminder;

  /**
   * The ImageView for displaying the bedtime reminder image.
   */
  @NonNull
  public final ImageView ivBedtimeReminder;

  /**
   * The LinearLayout holding the time.
   */
  @NonNull
  public final LinearLayout llTime;

  /**
   * The Toolbar of the layout.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The TextView for clearing the reminder.
   */
  @NonNull
  public final TextView tvClearReminder;

  /**
   * The TextView for displaying the message.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * The TextView for displaying the subtitle.
   */
  @NonNull
  public final TextView tvSubtitle;

  /**
   * The TextView for displaying the time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The TextView for displaying the title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Constructor for the FragmentSetAlarmBinding class.
   *
   * @param rootView The root view of the layout.
   * @param btnSetAlarm The Button to set an alarm.
   * @param daysPickerReminder The DaysPickerView for selecting reminder days.
   * @param ivBedtimeReminder The ImageView for displaying the bedtime reminder image.
   * @param llTime The LinearLayout holding the time.
   * @param toolbar The Toolbar of the layout.
   * @param tvClearReminder The TextView for clearing the reminder.
   * @param tvMessage The TextView for displaying the message.
   * @param tvSubtitle The TextView for displaying the subtitle.
   * @param tvTime The TextView for displaying the time.
   * @param tvTitle The TextView for displaying the title.
   */
  private FragmentSetAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetAlarm,
      @NonNull DaysPickerView daysPickerReminder, @NonNull ImageView ivBedtimeReminder,
      @NonNull LinearLayout llTime, @NonNull Toolbar toolbar, @NonNull TextView tvClearReminder,
      @NonNull TextView tvMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetAlarm = btnSetAlarm;
    this.daysPickerReminder = daysPickerReminder;
    this.ivBedtimeReminder = ivBedtimeReminder;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvClearReminder = tvClearReminder;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * The method to get the root view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no container to build layout params from.
   */
  @NonNull
  public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater
      inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds the layout.
   */
  @NonNull
  public static FragmentSetAlarmBinding inflate(@NonNull LayoutInflater
      inflater, @Nullable ViewGroup
      parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The view passed to bind is always
    // the layout root, whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_set_alarm, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAlarmBinding
      bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed order, and id is set before each one. After a break it holds the
    // first missing ID, so when several are absent the earliest in this order is reported.
    missingId:
    {
      id = R.id.btn_set_alarm;
      Button btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }
      id = R.id.days_picker_reminder;
      // DaysPickerView is a custom view. The layout must declare this ID with that class, or the
      // typed assignment fails with ClassCastException.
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
      id = R.id.toolbar;
      // This is the AppCompat Toolbar. A platform android.widget.Toolbar carrying this ID would
      // fail the typed assignment with ClassCastException.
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
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSetAlarmBinding(
          (ConstraintLayout) rootView, btnSetAlarm, daysPickerReminder,
          ivBedtimeReminder, llTime, toolbar, tvClearReminder, tvMessage,
          tvSubtitle, tvTime, tvTitle);
    }
    // For example, if every view but the title is present, the message ends in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
