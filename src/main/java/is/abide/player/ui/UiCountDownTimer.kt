/*
 * Counts down from the given milliseconds, publishing the time left each second to the model's
 * countDownTime.
 */
package `is`.abide.player.ui

import android.os.CountDownTimer

internal class UiCountDownTimer(fromMillis: Long, private val model: UiPlayerViewModel) : CountDownTimer(fromMillis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        model.countDownTime.value = millisUntilFinished
    }

    override fun onFinish() {
        // Zero is set here because the last tick may land above zero.
        model.countDownTime.value = 0L
    }
}
