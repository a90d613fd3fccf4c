/*
 * Resolves the localized account_creation_create_new string in a composable call; with no format
 * arguments it needs no per-instance state.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

object OldCreateAccountCreateNewLabel {
    @Composable
    operator fun invoke(): String = stringResource(
        R.string.account_creation_create_new,
    )
}
