/*
 * Shows a full-screen wake-up alarm that can be closed, snoozed or turned into a daily meditation.
 * The activity binds to AlarmService between onStart and onStop, and alarmService is null until
 * the connection arrives, so each call on it is skipped before then. Snooze, stop and the
 * meditation fetch go through AlarmViewModel, and a five-minute timer reports a missed alarm.
 */
package `is`.abide.ui.newimpl.alarm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityAlarmBinding
import `is`.abide.ui.newimpl.util.toInvisible
import `is`.abide.ui.newimpl.util.toVisible
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

@AndroidEntryPoint
class AlarmActivity : Hilt_AlarmActivity() {

    lateinit var viewBinding: ActivityAlarmBinding

    private val alarmViewModel: AlarmViewModel by viewModels()
    private var alarmService: AlarmService? = null
    private var mBound = false
    override fun getScreenName(): String {
        return "alarm_wake_up"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because requestWindowFeature throws once content
        // has been set.
        hideSystemUI()
        viewBinding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        window.addFlags(0x00280080)
        setListeners()
        initViews()
        // This fires once the view model has fetched the meditation after btnStartDaily is tapped,
        // and the alarm screen closes right after launching it.
        alarmViewModel.startDailyMeditation.observe(this) {
            startActivity(it)
            finish()
        }
        startTimer()
    }

    private fun initViews() {
        viewBinding.tvTime.text = alarmViewModel.time
    }

    override fun onStart() {
        super.onStart()
        Intent(this, AlarmService::class.java).also { intent ->
            bindService(intent, connection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinding does not trigger onServiceDisconnected, so mBound is cleared here by hand, and
        // binding happens again in the next onStart.
        unbindService(connection)
        mBound = false
    }

    /** Defines callbacks for service binding, passed to bindService()  */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to AlarmService, cast the IBinder and get the AlarmService instance
            val binder = service as AlarmService.AlarmServiceBinder
            alarmService = binder.getService()
            mBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mBound = false
        }
    }

    private fun setListeners() {
        viewBinding.ivClose.setOnClickListener {
            alarmService?.stopAlarm()
            alarmViewModel.stopAlarm()
            finish()
        }

        // Hiding both buttons behind the spinner stops a second request or a snooze while the
        // meditation loads, and the screen stays open until startDailyMeditation emits.
        viewBinding.btnStartDaily.setOnClickListener {
            alarmService?.stopAlarm()
            viewBinding.pbLoading.toVisible()
            viewBinding.btnStartDaily.toInvisible()
            viewBinding.btnSnooze.toInvisible()
            alarmViewModel.getDailyMeditation()
        }
        viewBinding.btnSnooze.setOnClickListener {
            snooze()
            finish()
        }
    }

    private fun startTimer() {
        // The coroutine belongs to lifecycleScope, so finishing or destroying the activity earlier
        // cancels the delay and alarmMissed never runs; if the screen is left alone for 5 minutes
        // (300000 ms), the service is told the alarm was missed.
        lifecycleScope.launchWhenCreated {
            delay(TimeUnit.MINUTES.toMillis(5))
            alarmService?.alarmMissed()
            finish()
        }
    }

    private fun snooze() {
        alarmViewModel.snooze()
        alarmService?.stopAlarm()
        Toast.makeText(this, R.string.snooze, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun killAlarm() {
        alarmService?.stopAlarm()
        finish()
    }
    /**
     * Back stops the ringing without calling alarmViewModel.stopAlarm, unlike the close button.
     */
    override fun onBackPressed() {
        killAlarm()
    }

    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        // These flags give immersive mode with hidden navigation and status bars, and the LAYOUT
        // flags keep content laid out as if the bars were absent so it does not jump when they
        // reappear.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
