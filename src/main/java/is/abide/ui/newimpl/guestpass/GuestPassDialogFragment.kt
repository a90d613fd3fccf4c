/*
 * Shows the guest pass dialog. GuestPassViewModel loads the pass, and a coroutine on the view
 * lifecycle collects its state to toggle the spinner and the share button. The button stays
 * disabled until a pass with a share URL arrives. Tapping it opens a chooser with that URL as
 * plain text and then calls onShared. loadGuestPass runs on every onCreateView, so a recreated
 * view reloads the pass.
 */
package `is`.abide.ui.newimpl.guestpass

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.FragmentGuestPassBinding
import kotlinx.coroutines.launch

/**
 * Offers the account's guest pass: the share button sends its link through the system share
 * sheet and tells the backend it was shared.
 */
@AndroidEntryPoint
class GuestPassDialogFragment : Hilt_GuestPassDialogFragment() {

    /**
     * Scoped to this dialog, so each new dialog instance gets its own view model and loads the
     * pass afresh.
     */
    private val viewModel: GuestPassViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGuestPassBinding.inflate(inflater, container, false)
        binding.ivClose.setOnClickListener { dismiss() }
        // Starts disabled so that a tap before loading cannot share a missing URL.
        binding.btnShareGuestPass.isEnabled = false
        // Collection stops when the view is destroyed, because the scope belongs to the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.guestPass.collect { pass ->
                binding.pbLoadingGuestPass.visibility = if (pass == null) View.VISIBLE else View.GONE
                binding.btnShareGuestPass.isEnabled = pass?.shareUrl != null
            }
        }
        binding.btnShareGuestPass.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, viewModel.guestPass.value?.shareUrl)
            }
            // A null chooser title leaves the system default in place.
            startActivity(Intent.createChooser(send, null))
            viewModel.onShared()
        }
        viewModel.loadGuestPass()
        return binding.root
    }

    companion object {
        private const val ENTERED_FROM = "entered_from"

        fun getInstance(enteredFrom: String): GuestPassDialogFragment =
            GuestPassDialogFragment().apply { arguments = Bundle().apply { putString(ENTERED_FROM, enteredFrom) } }
    }
}
