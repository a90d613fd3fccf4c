/*
 * Shows and edits the wake-up alarm. The views take their starting state from SetAlarmViewModel,
 * and the time picker writes hours and minutes back into it. The set and clear actions pass the
 * chosen days and the entered-from label to the view model, then finish the host activity.
 * getInstance's arguments bundle carries both the onboarding flag and that label.
 */
package `is`.abide.ui.newimpl.alarm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.FragmentSetAlarmBinding

/**
 * Sets the wake-up alarm: time, days, set or clear. From onboarding the screen is part of a flow
 * and shows no toolbar; elsewhere the toolbar closes it.
 */
@AndroidEntryPoint
class SetAlarmFragment : Hilt_SetAlarmFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks that may arrive outside that
     * span use safe calls.
     */
    private var binding: FragmentSetAlarmBinding? = null
    private val viewModel: SetAlarmViewModel by viewModels()
    /**
     * Read from the arguments on each access, with "settings" used when no label is stored.
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val enteredFrom: String
        get() = requireArguments().getString(ARG_ENTERED_FROM) ?: "settings"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSetAlarmBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        with(binding) {
            toolbar.isVisible = !requireArguments().getBoolean(ARG_FROM_ONBOARDING)
            toolbar.setNavigationIcon(R.drawable.ic_close)
            toolbar.setNavigationOnClickListener { activity?.finish() }
            ivBedtimeReminder.setImageResource(R.drawable.ic_alarm)
            tvTitle.setText(R.string.settings_meditation_reminder_alarm)
            tvMessage.setText(R.string.alarm_message)
            // Reads the time from the view model, so an edited but unsaved time survives a
            // configuration change instead of being reread from preferences.
            tvTime.text = viewModel.time
            daysPickerReminder.setAsAlarmControl()
            daysPickerReminder.setSelectedDays(viewModel.selectedDays)
            tvClearReminder.setText(R.string.clear)
            // The clear action is offered only while an alarm is already active.
            tvClearReminder.isVisible = viewModel.isAlarmActive
            tvClearReminder.setOnClickListener {
                viewModel.clearAlarm(enteredFrom)
                Toast.makeText(requireContext(), R.string.cleared_reminder, Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
            llTime.setOnClickListener { showTimePicker() }
            tvTime.setOnClickListener { showTimePicker() }
            btnSetAlarm.setOnClickListener {
                // setAlarm returns false for an empty day list. In that case the screen stays open
                // and shows an error toast instead of closing.
                if (viewModel.setAlarm(daysPickerReminder.getSelectedDaysIds(), enteredFrom)) {
                    Toast.makeText(requireContext(), R.string.reminder_saved, Toast.LENGTH_SHORT).show()
                    activity?.finish()
                } else {
                    Toast.makeText(requireContext(), R.string.select_one_day_reminder_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Logged only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) viewModel.screenShown(enteredFrom)
    }

    private fun showTimePicker() {
        // Opens at the hour and minute the view model currently holds; the last argument false
        // asks for the 12-hour mode.
        TimePickerDialog.newInstance(this, viewModel.hours, viewModel.minutes, false)
            .show(childFragmentManager, "PICKER")
    }

    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        viewModel.hours = hourOfDay
        viewModel.minutes = minute
        // The new values are kept in the view model even if the view is gone and binding is null.
        binding?.tvTime?.text = viewModel.time
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ARG_FROM_ONBOARDING = "from_onboarding"
        private const val ARG_ENTERED_FROM = "entered_from"

        fun getInstance(fromOnboarding: Boolean, enteredFrom: String) = SetAlarmFragment().apply {
            arguments = bundleOf(ARG_FROM_ONBOARDING to fromOnboarding, ARG_ENTERED_FROM to enteredFrom)
        }
    }
}
