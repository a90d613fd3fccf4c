/*
 * Renders the localized no-internet-connection message in the theme's body1 style.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * It has no RowScope receiver, so any composable content parameter can take it, not just row
 * slots.
 */
internal val InterestScreenNoInternetText: @Composable () -> Unit = {

    Text(
        text = stringResource(id = R.string.no_internet_connection),
        style = MaterialTheme.typography.body1
    )
}
