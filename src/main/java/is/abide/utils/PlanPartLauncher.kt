/*
 * Opens either the player for a plan part or the subscribe screen from the given activity. The
 * player is started for a result, so the activity receives the playback outcome under
 * REQUEST_PLAYBACK_STATE.
 */
package `is`.abide.utils

import android.content.Intent
import `is`.abide.player.PlayerActivity
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.PlanDetailFragment
import `is`.abide.ui.newimpl.payment.SubscribeActivity

class PlanPartLauncher(
    private val mActivity: BaseActivity,
    private val enteredFrom: AmplitudeLogger.EventLocation
){

    fun startPlayerActivity(partUrl: String, planTitle: String) {
        // Passes sleep timer flag 0, premium false, and an empty topic name and autoplay link.
        val intent = PlayerActivity.getIntent(
            mActivity,
            0,
            partUrl,
            false,
            "",
            "",
            enteredFrom,
            false
        )
        mActivity.startActivityForResult(intent, PlanDetailFragment.REQUEST_PLAYBACK_STATE)
    }

    fun startSubscribe(){
        val intent = Intent(mActivity, SubscribeActivity::class.java)
        // Tags the subscribe screen as entered from a guide step.
        intent.putExtra(
            "entered_from",
            "guide_step"
        )
        mActivity.startActivity(intent)
    }

}
