package `is`.abide.ui.newimpl.share

import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.ui.newimpl.guestpass.GuestPassDialogFragment

@AndroidEntryPoint
class ShareFragment : BaseComposeFragment() {

    @Composable
    override fun ComposeScreen() {
        // The trailing lambda is the back action, and it delegates to the activity's back
        // handling.
        ShareFragmentContent(
            sendLink = ::showGuestPass,
            navigateToPurchase = {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vendor.example/purchase/")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
        ) {
            requireActivity().onBackPressed()
        }
    }

    private fun showGuestPass() {
        // requireActivity throws if the fragment is no longer attached. The "GUEST_PASS" tag
        // identifies the dialog in the fragment manager.
        val guestPassDialogFragment = GuestPassDialogFragment.getInstance("deep link")
        guestPassDialogFragment.show(
            requireActivity().supportFragmentManager,
            "GUEST_PASS"
        )
    }
}
