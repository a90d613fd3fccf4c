/*
 * Shows an end-of-prayer dialog whose journal, share and next buttons forward to a Listener, which
 * is set through newInstance. The host sets hasNext before showing it. On show, the next button
 * reads next with "0:00" timer text, or done, and the host can keep updating it through
 * setTimerText. Any button click resets the label to plain next or done.
 */
package `is`.abide.player

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import `is`.abide.R

class PrayerEndDialogFragment : DialogFragment() {
    var hasNext: Boolean = false
    var listener: Listener? = null

    private var nextButton: Button? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(STYLE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_next_prayer)

        dialog.findViewById<Button>(R.id.button_write_journal).setOnClickListener { _ ->
            listener?.onJournalButtonClick()
            hideTimerText()
        }
        dialog.findViewById<Button>(R.id.button_share_prayer).setOnClickListener { _ ->
            listener?.onShareButtonClick()
            hideTimerText()
        }
        nextButton = dialog.findViewById(R.id.button_next_prayer)
        nextButton?.setOnClickListener { _ ->
            listener?.onNextButtonClick()
            hideTimerText()
        }
        dialog.setOnShowListener { _ ->
            // Start with the timer text when a next prayer follows
            nextButton?.setText(
                if (hasNext) R.string.next_dialog_next
                else R.string.next_dialog_done
            )
            // Shown until the host's first setTimerText call replaces it.
            if (hasNext) setTimerText("0:00")
            else hideTimerText()
        }

        return dialog
    }

    private fun hideTimerText() {
        // The listener's answer wins, and hasNext is used only when there is no listener.
        if (listener?.hasNextPrayer() ?: hasNext)
            nextButton?.setText(R.string.next_dialog_next)
        else nextButton?.setText(R.string.next_dialog_done)
    }

    fun setTimerText(timerText: CharSequence) {
        // Does nothing before onCreateDialog sets nextButton. Once the fragment is detached,
        // context is null and the text becomes null.
        nextButton?.text = context?.getString(R.string.next_dialog_next_format, timerText)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reported on each dismissal.
        listener?.onPrayerEndDialogDismiss()
    }

    interface Listener {
        fun onJournalButtonClick()

        fun onShareButtonClick()

        fun onNextButtonClick()

        fun onPrayerEndDialogDismiss()

        fun hasNextPrayer(): Boolean
    }

    companion object {
        fun newInstance(listener: Listener): PrayerEndDialogFragment {
            val dialog = PrayerEndDialogFragment()
            dialog.listener = listener

            return dialog
        }
    }
}
