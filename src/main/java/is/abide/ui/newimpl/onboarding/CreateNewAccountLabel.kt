/*
 * Resolves the localized account_creation_create_new string inside a composable; it takes no
 * format arguments, so one shared object suffices.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

object CreateNewAccountLabel {
    @Composable
    operator fun invoke(): String = stringResource(
        R.string.account_creation_create_new,
    )
}
