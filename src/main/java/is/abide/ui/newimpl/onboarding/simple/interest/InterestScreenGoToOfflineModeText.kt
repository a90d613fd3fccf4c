/*
 * Renders the localized go-to-offline-mode message in the theme's body1 style.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * It has no RowScope receiver, so it fits any composable content slot.
 */
internal val InterestScreenGoToOfflineModeText: @Composable () -> Unit = {

    Text(
        text = stringResource(id = R.string.go_to_offline_mode),
        style = MaterialTheme.typography.body1
    )
}
