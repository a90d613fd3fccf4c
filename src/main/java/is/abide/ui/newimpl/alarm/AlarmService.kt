/*
 * Runs a ringing alarm as a foreground service, playing a looping sound with optional vibration
 * and showing a full-screen notification that opens AlarmActivity. onCreate takes the service
 * wakelock, prepares the player and enters the foreground. onStartCommand then starts sound and
 * vibration and drops the CPU lock. Bound clients reach the instance through AlarmServiceBinder
 * and call stopAlarm or alarmMissed, which silence the alarm and stop the service. onDestroy
 * releases the player and the service wakelock.
 */
package `is`.abide.ui.newimpl.alarm

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Vibrator
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.reminder.ReminderUtils
import `is`.abide.utils.UserPreferences
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class AlarmService : Hilt_AlarmService() {
    companion object {
        /**
         * The same id is passed to notify and to both startForeground calls, so they address one
         * notification entry.
         */
        private const val ALARM_NOTIFICATION_ID = 2215
    }
    /**
     * Created in onCreate from the bundled alarm sound, stopped by stopAlarm and released only in
     * onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var audioManager: AudioManager
    private val mBinder = AlarmServiceBinder()
    private var mIsBound = false
    /**
     * Read with repeat index 0 in vibrate: wait 500 ms, buzz 500 ms, wait 500 ms, then loop from
     * the start, giving 500 ms buzzes 1000 ms apart until cancel.
     */
    private val vibrationPattern = longArrayOf(500, 500, 500)

    @Inject
    lateinit var preferences: UserPreferences
    /**
     * Assigned last in onCreate; onStartCommand, stopAlarm and onDestroy all depend on it being
     * set.
     */
    private lateinit var vibrator: Vibrator

    override fun onCreate() {
        super.onCreate()
        // Create wakelock - need this here to ensure wakelock protects at notification building step
        val context: Context = this
        AlarmAlertWakeLock.acquireWakeLockService(context)

        // Set up alarm playback
        mediaPlayer = MediaPlayer.create(context, R.raw.alarm)
        // Raises the music stream to its maximum with flag 0, so no volume UI is shown; the player
        // itself is tagged with alarm usage below.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )
        // Set audio attributes
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
        mediaPlayer.setAudioAttributes(audioAttributes)
        // Looping keeps the sound going until stopAlarm or onDestroy stops it.
        mediaPlayer.isLooping = true

        // Runs in onCreate so startForeground is reached soon after the service is started as a
        // foreground service.
        showFullscreenNotification(context)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * START_STICKY lets the system recreate the service after it is killed, rerunning onCreate;
     * the intent argument is unused, so a null redelivery is harmless here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mediaPlayer.start()
        if(preferences.allowMotionEffect) vibrate()
        // Alarm notification presented
        AlarmAlertWakeLock.releaseCpuLock()
        // Going to keep the service running until the alert has been stopped
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop comes before release; vibration is also cancelled here in case stopAlarm was never
        // called.
        mediaPlayer.stop()
        mediaPlayer.release()
        vibrator.cancel()
        AlarmAlertWakeLock.releaseServiceLock()
    }

    inner class AlarmServiceBinder : Binder() {
        /**
         * Hands the outer service to a bound client so it can call stopAlarm or alarmMissed
         * directly.
         */
        fun getService(): AlarmService = this@AlarmService
    }

    override fun onBind(intent: Intent?): IBinder {
        mIsBound = true
        return mBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        mIsBound = false
        return super.onUnbind(intent)
    }

    private fun vibrate() {
        vibrator.vibrate(vibrationPattern, 0, AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
    }
    private fun showFullscreenNotification(context: Context) {
        val channelId = "Wakeup Alarm"
        // The channel id must match the one registered in buildChannel, which runs before the
        // notification is posted.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_small_push_icon_default)
            .setContentTitle(getString(R.string.alarm_notification_title))
            .setContentText(getString(R.string.alarm_notification_message))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setFullScreenIntent(getFullScreenIntent(context), true)
            val notificationManager = NotificationManagerCompat.from(context)
            buildChannel(notificationManager, context)
        val notification = builder.build()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED) {
            notificationManager.notify(ALARM_NOTIFICATION_ID, notification)
        }
        // Started as a foreground service, so it must enter the foreground with or without the
        // permission.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 the two-argument form is used; from 33 the media playback service type
            // is declared with the call.
            startForeground(ALARM_NOTIFICATION_ID, notification)
        } else{
            startForeground(
                ALARM_NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        }
    }
    private fun buildChannel(notificationManager: NotificationManagerCompat, context: Context) {
        // Channels exist only from API 26; re-creating an existing channel id only updates its
        // name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Wakeup Alarm"
            val channelName = context.getString(R.string.settings_meditation_reminder_alarm)
            val channelDescription = context.getString(R.string.alarm_message)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = channelDescription
            notificationManager.createNotificationChannel(channel)
        }
    }
    private fun getFullScreenIntent(context: Context): PendingIntent {
        val intent = Intent(context, AlarmActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context, and SINGLE_TOP reuses an
        // AlarmActivity already on top instead of stacking another.
        intent.flags = Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
         // From API 31 a PendingIntent must state its mutability; request code 0 with an equal
         // intent yields the same PendingIntent on each call.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
             return PendingIntent.getActivity(
                 context,
                 0,
                 intent,
                 PendingIntent.FLAG_MUTABLE
             )
         }
         return PendingIntent.getActivity(
             context,
             0,
             intent,
             0
         )
    }
    /**
     * stopSelf leads to onDestroy, which releases the player and the service wakelock.
     */
    fun stopAlarm() {
        vibrator.cancel()
        mediaPlayer.stop()
        stopSelf()
    }
    /**
     * Posts under id 0, distinct from ALARM_NOTIFICATION_ID, so this notice is separate from the
     * foreground one, then stops the alarm.
     */
    fun alarmMissed(){
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0 to 23, so 7:05 pm gives hours 19 and minutes 5 for the formatter.
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val context = this
        val channelId = "Wakeup Alarm"
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_small_push_icon_default)
            .setContentTitle(getString(R.string.missed_alarm))
            .setContentText(ReminderUtils.getFormattedTime(hours, minutes))
            .setPriority(NotificationCompat.PRIORITY_MAX)
        val notificationManager = NotificationManagerCompat.from(context)
        val notification = builder.build()
        notificationManager.notify(0, notification)
        stopAlarm()
    }
}
