package `is`.abide.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the title bar; theme 0 keeps the default theme for that style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    /**
     * Shows the dialog only while the manager is neither destroyed nor has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Committing after the state is saved or the manager is destroyed throws
        // IllegalStateException, so the dialog is skipped silently instead.
        if (!manager.isDestroyed && !manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

}
