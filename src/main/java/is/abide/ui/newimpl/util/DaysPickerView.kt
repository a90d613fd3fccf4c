/*
 * Shows a row of seven toggleable weekday TextViews, Sunday first, inflated from view_days_picker.
 * A click flips a day's selected state, and getSelectedDaysIds reports the selected positions as 0
 * to 6, matching the ID_ constants. setSelectedDays and clear write that state back, and
 * setAsAlarmControl restyles every day for alarms.
 */
package `is`.abide.ui.newimpl.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import `is`.abide.R

class DaysPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes), View.OnClickListener {

    /**
     * These are indices into tvDays and follow the order of tvIds, so ID_SUN is position 0.
     */
    companion object {
        const val ID_SUN = 0
        const val ID_MON = 1
        const val ID_TUE = 2
        const val ID_WED = 3
        const val ID_THU = 4
        const val ID_FRI = 5
        const val ID_SAT = 6
    }

    /**
     * This order defines each day's index, so reordering it changes what the ID_ constants and
     * getSelectedDaysIds mean.
     */
    private val tvIds = listOf(R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu, R.id.tv_fri, R.id.tv_sat)
    private val tvDays = mutableListOf<TextView>()

    init {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_days_picker, this, true)

        for (id in tvIds) {
            tvDays.add(findViewById<TextView>(id).apply {
                this.setOnClickListener(this@DaysPickerView)
            })
        }
    }

    /**
     * Maps the clicked view's resource id to its index, and ignores views whose id is not in
     * tvIds.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_sun -> {
                setDayStatus(tvDays[ID_SUN])
            }
            R.id.tv_mon -> {
                setDayStatus(tvDays[ID_MON])
            }
            R.id.tv_tue -> {
                setDayStatus(tvDays[ID_TUE])
            }
            R.id.tv_wed -> {
                setDayStatus(tvDays[ID_WED])
            }
            R.id.tv_thu -> {
                setDayStatus(tvDays[ID_THU])
            }
            R.id.tv_fri -> {
                setDayStatus(tvDays[ID_FRI])
            }
            R.id.tv_sat -> {
                setDayStatus(tvDays[ID_SAT])
            }
        }
    }

    /**
     * Toggles the state rather than setting it, so every caller flips the day's current selection.
     */
    private fun setDayStatus(textView: TextView) {
        textView.isSelected = !textView.isSelected
    }

    /**
     * Returns the selected indices in ascending order, or an empty list when no day is selected.
     */
    fun getSelectedDaysIds(): List<Int> {
        val selectedDays = mutableListOf<Int>()
        for (i in 0 until tvDays.size) {
            if (tvDays[i].isSelected) selectedDays.add(i)
        }
        return selectedDays
    }

    /**
     * Each listed day is toggled, not selected, so a day already selected becomes unselected and
     * an id listed twice ends where it started; calling clear first gives an exact state, and ids
     * outside 0 to 6 throw IndexOutOfBoundsException.
     */
    fun setSelectedDays(daysIds: List<Int>) {
        for (id in daysIds) {
            setDayStatus(tvDays[id])
        }
    }

    fun clear() {
        tvDays.forEach {
            it.isSelected = false
        }
    }

    fun setAsAlarmControl() {
        val selectableBgResId = R.drawable.bg_day_picker_item_alarm
        val selectableColor = ContextCompat.getColorStateList(context, R.color.color_text_day_picker_item_alarm)
        tvDays.forEach {
            it.setTextColor(selectableColor)
            it.setBackgroundResource(selectableBgResId)
        }
    }
}
