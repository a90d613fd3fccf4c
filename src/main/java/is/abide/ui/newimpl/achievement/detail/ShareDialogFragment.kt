/*
 * Displays one badge's share image in a Compose dialog with a single share button. The drawable id
 * travels through the fragment arguments and is read back in onCreateView. That id drives both the
 * picture and the share action. Pressing the button shares first, then closes the dialog.
 */
package `is`.abide.ui.newimpl.achievement.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Shows a badge's share card and sends it through the share sheet.
 */
@AndroidEntryPoint
class ShareDialogFragment() : Hilt_ShareDialogFragment() {

    /**
     * Keeping the id in arguments rather than in a field lets it survive recreation. The framework
     * rebuilds fragments through the empty constructor and restores their arguments.
     */
    constructor(imageRes: Int) : this() {
        arguments = bundleOf(IMAGE_RES to imageRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageRes = requireArguments().getInt(IMAGE_RES)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Image(painterResource(imageRes), contentDescription = null)
                        // Sharing runs before dismiss, so requireContext is read while the
                        // fragment is still attached.
                        Button(onClick = {
                            shareImage(requireContext(), imageRes)
                            dismiss()
                        }, modifier = Modifier.padding(top = 16.dp)) {
                            Text(stringResource(R.string.share_abide_title))
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val IMAGE_RES = "image_res"
    }
}
