/*
 * Lets the user edit one reminder. onCreate fills the screen from the view model once the reminder
 * type is set. A tap on the time opens a picker, and the chosen time is written back to the view
 * model and shown. Save and clear taps go to the view model, and saveReminderEvent is reported as
 * a toast.
 */
package `is`.abide.ui.newimpl.reminder

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivityBedtimeReminderBinding
import `is`.abide.repository.api.util.Status

/**
 * Edits one reminder, chosen by the "reminder_type" extra (see ReminderViewModel.reminderType):
 * its time, its days, saving it or clearing it. A save or clear that succeeds closes the screen
 * with RESULT_OK.
 */
@AndroidEntryPoint
class ReminderActivity : Hilt_ReminderActivity(), TimePickerDialog.OnTimeSetListener {

    private lateinit var binding: ActivityBedtimeReminderBinding
    private val viewModel: ReminderViewModel by viewModels()

    override fun getScreenName(): String = "reminder"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBedtimeReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The type is assigned before any of the values below are read from the view model, and it
        // falls back to 0 without the extra. The view model survives rotation, but this line runs
        // again with the same intent.
        viewModel.reminderType = intent.getIntExtra(EXTRA_REMINDER_TYPE, 0)

        with(binding) {
            toolbar.setTitle(viewModel.title)
            ivBedtimeReminder.setImageResource(viewModel.icon)
            tvMessage.setText(viewModel.message)
            tvTime.text = viewModel.time
            daysPickerReminder.isVisible = !viewModel.hideDaysPicker
            if (viewModel.reminderType == 2) daysPickerReminder.setAsAlarmControl()
            daysPickerReminder.setSelectedDays(viewModel.selectedDays)
            // hideClearOption is true while the reminder is set, the one case with something to clear.
            tvClearReminder.setText(R.string.clear)
            tvClearReminder.isVisible = viewModel.hideClearOption
            tvClearReminder.setOnClickListener { viewModel.cancelAlarm() }
            llTime.setOnClickListener { showTimePicker() }
            tvTime.setOnClickListener { showTimePicker() }
            btnSaveReminder.setOnClickListener {
                // The days saved are those selected in the picker at tap time; the time is
                // whatever the view model already holds.
                viewModel.saveReminder(daysPickerReminder.getSelectedDaysIds())
            }
        }

        viewModel.saveReminderEvent.observe(this) {
            // The toast shows data when present, otherwise the message. Any status other than
            // SUCCESS keeps the screen open for another try.
            Toast.makeText(this, it.data ?: it.message, Toast.LENGTH_SHORT).show()
            if (it.status == Status.SUCCESS) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun showTimePicker() {
        // The picker opens at the view model's resolved time in 12-hour mode. Hours step by 1 and
        // minutes by 15 (0, 15, 30, 45), unless showAllMinutes allows every minute.
        TimePickerDialog.newInstance(this, viewModel.resolvedHours, viewModel.resolvedMinutes, false)
            .apply { setTimeInterval(1, if (viewModel.showAllMinutes) 1 else 15) }
            .show(supportFragmentManager, "PICKER")
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        // Only the view model is updated here, and seconds are ignored. Nothing is saved until the
        // save button is tapped.
        viewModel.hours = hourOfDay
        viewModel.minutes = minute
        binding.tvTime.text = viewModel.time
    }

    companion object {
        const val EXTRA_REMINDER_TYPE = "reminder_type"
    }
}
