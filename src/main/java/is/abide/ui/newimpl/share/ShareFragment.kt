/*
 * Shows a scrollable screen of two tappable image cards under a top bar with a back arrow.
 * ShareFragment supplies the actions: the first card opens a guest-pass dialog, the second sends a
 * view intent for a web purchase page, and the arrow hands off to the activity's back handling.
 * ShareFragmentContent only lays out the screen and forwards taps, so the same layout can be
 * driven by other callbacks. The Preview draws the cards without a Scaffold or any actions.
 */
package `is`.abide.ui.newimpl.share

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.base.compose.BaseComposeFragment
import `is`.abide.ui.newimpl.guestpass.GuestPassDialogFragment
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import `is`.abide.R

@AndroidEntryPoint
class ShareFragment : Hilt_ShareFragment() {

    @Composable
    override fun ComposeScreen() {
        // The trailing lambda is the onBack argument; onShare and onGift are matched by name.
        ShareFragmentContent(
            onShare = ::showGuestPass,
            onGift = {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vendor.example/purchase/")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
        ) {
            // Delegates to the activity, so going back follows whatever back handling the activity
            // has.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Uses the activity's fragment manager, so the dialog belongs to the activity rather than to
     * this fragment. requireActivity throws if the fragment is not attached, and "GUEST_PASS" is
     * the tag the dialog can later be found by.
     */
    private fun showGuestPass() {
        val guestPassDialogFragment = GuestPassDialogFragment.getInstance("deep link")
        guestPassDialogFragment.show(
            requireActivity().supportFragmentManager,
            "GUEST_PASS"
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareFragmentContent(
    onShare: () -> Unit,
    onGift: () -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Share Abide") },
                navigationIcon = {
                    IconButton (onClick = { onBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back to main")
                    }
                }
            )
        }
    ) {
        // Applying the Scaffold's inner padding keeps the first card from sitting under the top
        // bar. verticalScroll lets both cards be reached on short screens.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.neutral_bg_level1))
                .padding(it)
                .verticalScroll(rememberScrollState())
        ) {
            // The share card comes first and the gift card second; each tap is forwarded to the
            // matching callback.
            ShareCard(
                painter = painterResource(R.drawable.share_t), 
                onClick = { onShare() }
            )

            ShareCard(
                painter = painterResource(R.drawable.gift_sub), 
                onClick = { onGift() }
            )
        }
    }
}

@Composable
private fun ShareCard(
    painter: Painter,
    onClick: () -> Unit = {}
) {
    // The whole full-width column is the touch target, not just the visible image.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
    ) {
        // A null description marks the image as decorative, so accessibility services give the
        // card no spoken label.
        Image(
            painter = painter,
            contentDescription = null
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Omits the Scaffold and passes no callbacks, so both cards use the no-op default onClick; the
    // gift card is listed first here.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.neutral_bg_level1))
            .verticalScroll(rememberScrollState())
    ) {
        ShareCard(
            painter = painterResource(R.drawable.gift_sub)
        )

        ShareCard(
            painter = painterResource(R.drawable.share_t)
        )
    }
}
