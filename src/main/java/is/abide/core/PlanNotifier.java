package is.abide.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PlanNotifier {
    private static final String LAST_PLAN_ALARM_AUTHOR = "LastPlanAlarmAuthor";
    private static final String LAST_PLAN_ALARM_HREF = "LastPlanAlarmHref";
    private static final String LAST_PLAN_ALARM_TITLE = "LastPlanAlarmTitle";
    private final Context mContext;

    public PlanNotifier(Context context) {
        mContext = context;
    }


    /**
     * Cancelling only hits the scheduled alarm if this PendingIntent matches it: the same receiver
     * class and request code 0. Extras are ignored when intents are matched.
     */
    public void clear() {
        Intent intent = new Intent(mContext, PlanReminderReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alrredalarm = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alrredalarm.cancel(pendingIntent);
    }

    /**
     * Builds the intent from the values last stored in the "ui.WelcomeActivity" preferences, with
     * "" for any key not set, then cancels any alarm already pending for this receiver.
     */
    public void setNotification(String title, String href, String author, boolean startNow, int minutes) {
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        SharedPreferences prefs = mContext.getSharedPreferences("ui.WelcomeActivity", Context.MODE_PRIVATE);

        String lastAuthorName = prefs.getString(LAST_PLAN_ALARM_AUTHOR, "");
        String lastPlanName = prefs.getString(LAST_PLAN_ALARM_TITLE, "");
        String lastPlanId = prefs.getString(LAST_PLAN_ALARM_HREF, "");

        Intent intent = new Intent(mContext, PlanReminderReceiver.class);
        intent.putExtra(LAST_PLAN_ALARM_AUTHOR, lastAuthorName);
        intent.putExtra(LAST_PLAN_ALARM_TITLE, lastPlanName);
        intent.putExtra(LAST_PLAN_ALARM_HREF, lastPlanId);
        // FLAG_CANCEL_CURRENT drops an existing matching PendingIntent before creating this one,
        // so the old extras are not reused.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmManager.cancel(pendingIntent);
    }

}
