/*
 * Builds a time picker that, once a time is chosen, sends a plan update with the reminder hour,
 * minute and notifying flag set. On success it shows a snackbar saying when the next reminder
 * fires and passes the returned plan to the caller's Callback. On failure it logs the error and
 * passes it on. The snackbar helper is public and can be used alone; its optional "Change" action
 * runs a caller-supplied Runnable, such as one that reopens the picker.
 */
package is.abide.ui;

import android.app.TimePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;

import com.google.android.material.snackbar.Snackbar;

import is.abide.api.AbideApi;
import is.abide.api.AbideApiError;
import is.abide.api.BaseCallback;
import is.abide.api.model.Plan;
import is.abide.core.AbideServices;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GuideReminderDialogFactory {
    private static final String TAG = "GuideReminderDF";

    /**
     * Read once when the class loads, so every dialog built here shares this API instance.
     */
    private static final AbideApi sAbideApi = AbideServices.get().getAbideApi();

    public interface Callback {
        void onSuccess(Plan plan);
        void onError(Exception e);
    }

    public static TimePickerDialog newDialog(final BaseActivity activity, final View snackbarView,
            final String planHref, int hour, int minute, final Callback callback,
            final Runnable showPickerAgain) {

        // The final false argument selects the 12-hour picker, and hour and minute preset the
        // selection.
        TimePickerDialog dialog = new TimePickerDialog(activity,
        new TimePickerDialog.OnTimeSetListener() {
        @Override
            public void onTimeSet(final TimePicker view, final int hourOfDay,
                                final int minuteOfHour) {
            // The update body is a fresh Plan carrying only the three reminder fields set below.
            Plan plan = new Plan();
            plan.setNotifyAtHourOfDay(hourOfDay);
            plan.setNotifyAtMinuteOfHour(minuteOfHour);
            plan.setNotifying(true);

            sAbideApi.updatePlan(planHref, plan, new BaseCallback<Plan>(activity) {
                @Override
                public void onSuccess(Plan data) {
                    Log.d(TAG, "success");
                    // The snackbar shows the hour and minute from the plan the server returned,
                    // not the raw picked values.
                    showReminderSnackbar(snackbarView, data.getNotifyAtHourOfDay(),
                            data.getNotifyAtMinuteOfHour(), showPickerAgain);
                    callback.onSuccess(data);
                }

                @Override
                public void onError(AbideApiError error) {
                    Log.e(TAG, error.getMessage());
                    error.printStackTrace();
                    callback.onError(error);
                }
            }, TAG);
            }
        }, hour, minute, false);

        return dialog;
    }

    public static void showReminderSnackbar(View view, int hourOfDay, int minute,
                                            final Runnable showPickerAgain) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
        time.set(Calendar.MINUTE, minute);
        // A time already past today is moved a day ahead. At 9:00 pm, picking 7:30 am gives 7:30
        // am today, which is earlier than now, so 24 hours are added.
        if (time.before(Calendar.getInstance())) {
            time.add(Calendar.HOUR, 24);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.US);
        String datetime = String.format("Reminder for next step %s%s", sdf.format(time.getTime()),
                time.after(getTomorrow()) ? " tomorrow" : "");
        Snackbar snackbar = Snackbar.make(view, datetime, Snackbar.LENGTH_LONG);
        // With a null Runnable the snackbar has no action button.
        if (showPickerAgain != null) {
            snackbar.setAction("Change", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPickerAgain.run();
                }
            });
        }
        snackbar.show();
    }

    /**
     * Returns midnight at the start of the next day in the default time zone: today's time is
     * zeroed to 00:00:00.000, then 24 hours are added.
     */
    private static Calendar getTomorrow() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        tomorrow.add(Calendar.HOUR_OF_DAY, 24);
        return tomorrow;
    }
}
