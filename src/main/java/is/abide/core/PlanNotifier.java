/*
 * Schedules and cancels a daily plan reminder, delivered through AlarmManager as a broadcast to
 * PlanReminderReceiver. setNotification records the plan in shared preferences, copies it into the
 * intent's extras and replaces any pending alarm, while clear cancels it. Both build a
 * PendingIntent with request code 0 for the same receiver class. Extras play no part in
 * PendingIntent matching, so clear also cancels an alarm that setNotification scheduled with
 * extras.
 */
package is.abide.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import is.abide.api.model.Plan;

import java.util.Calendar;

public class PlanNotifier {
    /**
     * Preference keys for the last plan reminded of, each written and then read back in
     * setNotification.
     */
    private static final String LAST_PLAN_ALARM_AUTHOR = "LastPlanAlarmAuthor";
    private static final String LAST_PLAN_ALARM_HREF = "LastPlanAlarmHref";
    private static final String LAST_PLAN_ALARM_TITLE = "LastPlanAlarmTitle";
    private final Context mContext;

    public PlanNotifier(Context context) {
        mContext = context;
    }


    public void clear() {
        Intent intent = new Intent(mContext, PlanReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alrredalarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alrredalarm.cancel(pendingIntent);
    }

    /**
     * Stores the plan as the last one reminded of in the "ui.WelcomeActivity" preferences and builds
     * the intent from them, under the names PlanReminderReceiver reads. It cancels any alarm already
     * pending for this receiver, then reminds daily at {@code minutes} past midnight: from today when
     * {@code startNow} and that time is still ahead, else from tomorrow.
     */
    public void setNotification(String title, String href, String author, boolean startNow, int minutes) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = mContext.getSharedPreferences("ui.WelcomeActivity", Context.MODE_PRIVATE);
        prefs.edit().putString(LAST_PLAN_ALARM_AUTHOR, author).putString(LAST_PLAN_ALARM_TITLE, title)
                .putString(LAST_PLAN_ALARM_HREF, href).apply();

        // These reads already see the new values, because apply updates the in-memory preferences
        // at once even though the write to disk happens later.
        String lastAuthorName = prefs.getString(LAST_PLAN_ALARM_AUTHOR, "");
        String lastPlanName = prefs.getString(LAST_PLAN_ALARM_TITLE, "");
        String lastPlanId = prefs.getString(LAST_PLAN_ALARM_HREF, "");

        Intent intent = new Intent(mContext, PlanReminderReceiver.class);
        intent.putExtra("Author.NAME_EXTRA", lastAuthorName);
        intent.putExtra(Plan.TITLE_EXTRA, lastPlanName);
        intent.putExtra(Plan.PLAN_HREF_EXTRA, lastPlanId);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);

        // Example: minutes 450 gives 07:30 today. If startNow is true and it is 06:00, the first
        // alarm is today at 07:30, otherwise it is tomorrow at 07:30. A value of 1440 or more
        // rolls the time past today before the check.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        first.add(Calendar.MINUTE, minutes);
        if (!startNow || first.getTimeInMillis() <= System.currentTimeMillis()) {
            first.add(Calendar.DATE, 1);
        }
        // setInexactRepeating lets the system shift delivery to batch alarms, so a reminder can
        // arrive after the set time. RTC_WAKEUP wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

}
