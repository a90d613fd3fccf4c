/*
 * Handles the reminder broadcast. It plays the default notification sound when a ringtone is
 * available, then posts a notification whose text names the author and plan from the intent's
 * extras. Tapping the notification opens HomeActivity with the plan's href and title.
 */
package is.abide.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import is.abide.R;
import is.abide.api.model.Plan;
import is.abide.notifications.NotificationChannels;
import is.abide.ui.newimpl.home.HomeActivity;

public class PlanReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, soundUri);
        if (ringtone != null) {
            ringtone.play();
        }
        String title = intent.getStringExtra(Plan.TITLE_EXTRA);
        String planHref = intent.getStringExtra(Plan.PLAN_HREF_EXTRA);
        String name = intent.getStringExtra("Author.NAME_EXTRA");

        Intent homeIntent = new Intent(context, HomeActivity.class);
        // A receiver is not an activity context, so starting an activity from here needs
        // FLAG_ACTIVITY_NEW_TASK.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        homeIntent.putExtra(Plan.PLAN_HREF_EXTRA, planHref);
        homeIntent.putExtra(Plan.TITLE_EXTRA, title);
        // With request code 0 and FLAG_UPDATE_CURRENT, the matching PendingIntent for HomeActivity
        // is reused and given this plan's extras, so a notification still showing from before now
        // carries them too.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, homeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A missing extra formats as the text "null".
        String text = "Join %s in the next step of %s";
        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, NotificationChannels.PLAN_REMINDER)
                        .setContentTitle("Abide")
                        .setContentText(String.format(text, name, title))
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setSmallIcon(R.drawable.ic_android_system_24)
                        .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id 1234 is fixed, each reminder replaces the one already shown instead of
        // stacking.
        manager.notify(1234, notification.build());
    }
}
