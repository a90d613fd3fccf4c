/*
 * Inflates the journal card binding in onCreateView and, once the view exists, fills in its texts
 * and two click handlers. Both handlers start the same journal screen with the fragment's context.
 * Only the action's intent carries the request code extra, so the screen can tell the two taps
 * apart.
 */
package `is`.abide.ui.newimpl.today.journal

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.FragmentJournalBinding
import `is`.abide.journal.JournalFragment as JournalScreen

/**
 * The older Today screen's journal card: a tap opens the journal, and its action opens it on a new entry.
 */
@AndroidEntryPoint
class JournalFragment : Hilt_JournalFragment() {

    /**
     * Set in onCreateView; reading it before then throws, so the handlers are wired only in
     * onViewCreated.
     */
    private lateinit var viewBinding: FragmentJournalBinding

    companion object {
        /**
         * Takes no arguments; each call makes a new fragment.
         */
        fun getInstance(): JournalFragment = JournalFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentJournalBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cardTitle.setText(R.string.journal_title)
        viewBinding.clickableAction.setText(R.string.write_in_your_journal)
        viewBinding.cvJournalContainer.setOnClickListener { startActivity(Intent(requireContext(), JournalScreen::class.java)) }
        viewBinding.clickableAction.setOnClickListener {
            startActivity(Intent(requireContext(), JournalScreen::class.java)
                .putExtra(JournalScreen.REQUEST_CODE_EXTRA, JournalScreen.REQUEST_NEW_ENTRY))
        }
    }
}
