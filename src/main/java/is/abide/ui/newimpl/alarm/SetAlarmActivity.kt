/*
 * Shows the set-alarm screen by hosting SetAlarmFragment in fl_container, passing false and the
 * caller's entry source, which defaults to "settings".
 */
package `is`.abide.ui.newimpl.alarm

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R

@AndroidEntryPoint
class SetAlarmActivity : Hilt_SetAlarmActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_alarm)
        val enterFrom = intent.getStringExtra(EXTRA_ENTERED_FROM) ?: "settings"
        // Because onCreate runs again after recreation, replace swaps in a fresh fragment;
        // commitAllowingStateLoss lets this commit even after state is saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, SetAlarmFragment.getInstance(false, enterFrom), "set_alarm")
            .commitAllowingStateLoss()
    }
    override fun getScreenName(): String {
        return "set_alarm"
    }
    companion object {
        const val EXTRA_ENTERED_FROM = "entered_from"
    }
}
