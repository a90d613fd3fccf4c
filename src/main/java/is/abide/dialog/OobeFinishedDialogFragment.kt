/*
 * Shows the dialog_oobe_finished layout in a plain dialog whose yes button only dismisses it. TAG
 * gives callers a constant tag string.
 */
package `is`.abide.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import `is`.abide.R

class OobeFinishedDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "oobe_finished_dialog_fragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout goes onto the dialog built by super, not through onCreateView.
        dialog.setContentView(R.layout.dialog_oobe_finished)

        dialog.findViewById<Button>(R.id.button_yes).setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }
}
