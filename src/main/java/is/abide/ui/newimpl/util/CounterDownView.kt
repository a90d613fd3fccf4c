/*
 * A LinearLayout that shows a countdown as two-digit hours, minutes and seconds, using six
 * TextViews inflated from view_counter_down. start creates a new CountDownTimer that ticks once a
 * second, and each tick splits the remaining milliseconds and writes the digits. The view keeps no
 * reference to the timer, so the isCancelled flag set on detach is what makes the running timer
 * cancel itself on its next tick.
 */
package `is`.abide.ui.newimpl.util

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import `is`.abide.R
import java.util.concurrent.TimeUnit

class CounterDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    companion object {
        private const val INTERVAL = 1000L
    }
    private var tvHour1: TextView? = null
    private var tvHour2: TextView? = null
    private var tvMinute1: TextView? = null
    private var tvMinute2: TextView? = null
    private var tvSeconds1: TextView? = null
    private var tvSeconds2: TextView? = null
    /**
     * Set by onDetachedFromWindow and cleared by start, then read on every tick, so cancellation
     * takes effect up to one INTERVAL after detach.
     */
    private var isCancelled = false

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_counter_down, this, true)

        tvHour1 = findViewById(R.id.tv_hour_1)
        tvHour2 = findViewById(R.id.tv_hour_2)
        tvMinute1 = findViewById(R.id.tv_minute_1)
        tvMinute2 = findViewById(R.id.tv_minute_2)
        tvSeconds1 = findViewById(R.id.tv_seconds_1)
        tvSeconds2 = findViewById(R.id.tv_seconds_2)
    }

    /**
     * The flag is cleared before starting so that a view reattached after detach can count again,
     * and the new timer is not stored anywhere.
     */
    fun start(millis: Long) {
        isCancelled = false
        timer(millis).start()
    }

    private fun timer(millisInFuture: Long): CountDownTimer {
        return object : CountDownTimer(millisInFuture, INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                if (isCancelled) {
                    cancel()
                } else {
                    processTime(millisUntilFinished)
                }
            }

            /**
             * Nothing is drawn at finish, so the display keeps the last value written by onTick.
             */
            override fun onFinish() { }
        }
    }

    /**
     * Whole days are computed only to remove them, for example 90,061,000 ms is 1 day, 1 h, 1 min
     * and 1 s, which displays as 01:01:01, and leftover milliseconds are truncated, so 59,999 ms
     * shows as 59 seconds.
     */
    private fun processTime(millis: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        val millisRest = millis - TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(millisRest)
        val millisRest2 = millisRest - TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisRest2)
        val millisRest3 = millisRest2 - TimeUnit.MINUTES.toMillis(minutes)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisRest3)

        showLeftTime(hours, minutes, seconds)
    }

    /**
     * After the day is removed, hours are at most 23 and minutes and seconds at most 59, so each
     * string is one or two characters and single digits get a leading "0".
     */
    private fun showLeftTime(hours: Long, minutes: Long, seconds: Long) {
        val hourStr = hours.toString()
        val minuteStr = minutes.toString()
        val secondsStr = seconds.toString()

        if (hourStr.length > 1) {
            tvHour1?.text = hourStr[0].toString()
            tvHour2?.text = hourStr[1].toString()
        } else {
            tvHour1?.text = "0"
            tvHour2?.text = hourStr[0].toString()
        }

        if (minuteStr.length > 1) {
            tvMinute1?.text = minuteStr[0].toString()
            tvMinute2?.text = minuteStr[1].toString()
        } else {
            tvMinute1?.text = "0"
            tvMinute2?.text = minuteStr[0].toString()
        }

        if (secondsStr.length > 1) {
            tvSeconds1?.text = secondsStr[0].toString()
            tvSeconds2?.text = secondsStr[1].toString()
        } else {
            tvSeconds1?.text = "0"
            tvSeconds2?.text = secondsStr[0].toString()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        isCancelled = true
    }
}
