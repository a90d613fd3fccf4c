/*
 * Checks reminders at the system level. The real ReminderManager, notifiers and receivers run
 * against Robolectric's shadow AlarmManager and NotificationManager, and the tests inspect the
 * scheduled alarms, their delivered intents and the posted notifications. A scheduled alarm's
 * PendingIntent is unwrapped to its saved intent and handed straight to the matching receiver's
 * onReceive, which plays the part of the alarm firing. Alarm times are compared as day of year,
 * hour and minute in the default calendar. The last test uses endpoints that cannot connect, to
 * check that a failed server save is reported as an error.
 */
package `is`.abide.ui.newimpl.reminder

import `is`.abide.core.AbideApp
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import `is`.abide.api.model.Plan
import `is`.abide.core.AbideBootReceiver
import `is`.abide.core.PlanNotifier
import `is`.abide.core.PlanReminderReceiver
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver
import `is`.abide.ui.newimpl.alarm.AlarmService
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.profile.unreachableEndpoints
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    /**
     * The application context is typed as AbideApp, and its preferences are passed to the manager
     * and the view model.
     */
    private val app = ApplicationProvider.getApplicationContext<AbideApp>()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notificationManager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(notificationManager)
    private val manager = ReminderManager(app.preferences)
    /**
     * All seven day indices, so any day can hold the next occurrence.
     */
    private val everyDay = (0..6).toList()

    /**
     * single() throws unless exactly one alarm is scheduled, so every check through it also proves
     * that an earlier alarm was replaced rather than added to.
     */
    private fun onlyAlarm(): ScheduledAlarm = alarms.scheduledAlarms.single()

    /**
     * Reads the trigger time in the default time zone as day of year, hour and minute.
     */
    private fun fields(alarm: ScheduledAlarm): List<Int> =
        Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            .let { listOf(it[Calendar.DAY_OF_YEAR], it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    private fun deliver(alarm: ScheduledAlarm): Intent = shadowOf(alarm.operation).savedIntent

    @Test
    fun wakeUpAlarmIsAnAlarmClockAtTheNextOccurrence() {
        // One hour past the current hour, with 23 wrapping to 0. At 10:50 the target is 11:30, 40
        // minutes ahead; at 10:10 it is 80 minutes ahead; so it always falls within two hours.
        val hour = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1) % 24
        manager.setWakeupAlarm(everyDay, hour, 30, app)

        val alarm = onlyAlarm()
        assertNotNull(alarm.alarmClockInfo)
        val inMillis = alarm.triggerAtTime - System.currentTimeMillis()
        assertTrue(inMillis in 1..TimeUnit.HOURS.toMillis(2))
        assertEquals(30, fields(alarm)[2])
        // The trigger lands on a whole minute, with seconds and milliseconds cleared.
        assertEquals(0L, alarm.triggerAtTime % 60_000)
        assertEquals(AbideWakeFulBroadcastReceiver::class.java.name, deliver(alarm).component?.className)
    }

    @Test
    fun deliveredWakeUpAlarmRingsAndIsSetForTomorrow() {
        // Gives every data source empty media info, so the shadow MediaPlayer accepts whatever
        // sound the ringing loads.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val now = Calendar.getInstance()
        // Set for the current minute, so once this occurrence is delivered the next one is
        // tomorrow at the same time.
        manager.setWakeupAlarm(everyDay, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], app)

        AbideWakeFulBroadcastReceiver().onReceive(app, deliver(onlyAlarm()))

        // The app's own start may have started other services before it.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == AlarmService::class.java.name }
        // Builds the started service from the intent that was found and runs its start command
        // with flags 0 and start id 1.
        val service = Robolectric.buildService(AlarmService::class.java, started).create().startCommand(0, 1).get()
        // No notification permission was granted; the service still enters the foreground.
        assertEquals(2215, shadowOf(service).lastForegroundNotificationId)
        val ringing = notifications.getNotification(2215)
        assertEquals("Wakeup Alarm", ringing.channelId)
        val tomorrow = now.clone() as Calendar
        tomorrow.add(Calendar.DATE, 1)
        // Delivery reschedules the alarm, replacing the fired one with one a day later.
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE]), fields(onlyAlarm()))
    }

    @Test
    fun bedtimeReminderPostsItsNotificationAndIsSetForTheNextDay() {
        val now = Calendar.getInstance()
        // Same pattern as the wake-up alarm: the current minute, so the next one falls tomorrow.
        manager.setBedtimeReminder(everyDay, now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], app)

        BedtimeReminderReceiver().onReceive(app, deliver(onlyAlarm()))

        val posted = notifications.allNotifications.single()
        assertEquals("Bedtime Reminder", posted.channelId)
        // The channel must exist on the manager, not only be named on the notification.
        assertNotNull(notificationManager.getNotificationChannel(posted.channelId))
        val tomorrow = now.clone() as Calendar
        tomorrow.add(Calendar.DATE, 1)
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE]), fields(onlyAlarm()))
    }

    @Test
    fun bootBroadcastReschedulesTheSavedAlarm() {
        manager.setWakeupAlarm(everyDay, 6, 45, app)
        // Cancelling leaves no alarm scheduled, as after a reboot, while the manager's saved
        // settings remain.
        app.getSystemService(AlarmManager::class.java).cancel(onlyAlarm().operation)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // The broadcast is delivered on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()

        // drop(1) skips the day of year, which depends on whether 6:45 today has already passed.
        assertEquals(listOf(6, 45), fields(onlyAlarm()).drop(1))
    }

    @Test
    fun clearingOneReminderKeepsTheBootReceiverForTheOther() {
        val bootReceiver = ComponentName(app, AbideBootReceiver::class.java)
        manager.setWakeupAlarm(everyDay, 6, 45, app)
        manager.setBedtimeReminder(everyDay, 22, 0, app)

        // With the wake-up alarm still set, the boot receiver must stay enabled; it is disabled
        // only once both reminders are cleared.
        manager.clearReminder(app)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(bootReceiver))
        manager.clearWakeupAlarm(app)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.packageManager.getComponentEnabledSetting(bootReceiver))
    }

    @Test
    fun snoozeMovesTheWakeUpAlarmTenMinutesFromNow() {
        manager.setWakeupAlarm(everyDay, 6, 45, app)
        val before = System.currentTimeMillis()

        manager.snoozeAlarm(app)

        val delay = onlyAlarm().triggerAtTime - before
        // Allows up to 5 seconds for the time between reading before and scheduling the snooze.
        assertTrue(delay in TimeUnit.MINUTES.toMillis(10)..TimeUnit.MINUTES.toMillis(10) + 5000)
    }

    @Test
    fun planReminderIsSetDailyAndPostsTheNextStepThatOpensHome() {
        // The last argument is minutes after midnight: 9 * 60 + 15 = 555, which is 9:15, as the
        // hour and minute checks below expect.
        PlanNotifier(app).setNotification("Psalms", "/v2/plans/p1", "Ann", false, 9 * 60 + 15)
        val alarm = onlyAlarm()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        assertEquals(listOf(tomorrow[Calendar.DAY_OF_YEAR], 9, 15), fields(alarm))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // The reminder's PendingIntent must be created immutable.
        assertTrue(shadowOf(alarm.operation).isImmutable)

        PlanReminderReceiver().onReceive(app, deliver(alarm))

        val posted = notifications.getNotification(1234)
        assertEquals("Plan Reminder", posted.channelId)
        // The text combines the author and the plan title that were passed to setNotification.
        assertEquals("Join Ann in the next step of Psalms", shadowOf(posted).contentText)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component?.className)
        // Tapping the notification opens Home with the plan's href as an extra.
        assertEquals("/v2/plans/p1", opens.getStringExtra(Plan.PLAN_HREF_EXTRA))
    }

    @Test
    fun aDailyReminderTheServerDidNotSaveIsNotReportedAsSaved() {
        // Every call fails to connect, so the server save cannot succeed.
        val offline = unreachableEndpoints()
        val model = ReminderViewModel(AccountRepository(offline, app.preferences, app), app.preferences, manager, null, app)
        model.reminderType = 0
        model.hours = 7
        model.minutes = 30
        model.saveReminder()

        // Polls for up to 10 seconds of real time, idling the main looper, until the save reports
        // an outcome.
        val end = System.currentTimeMillis() + 10_000
        while (model.saveReminderEvent.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Status.ERROR, model.saveReminderEvent.value?.status)
    }
}
