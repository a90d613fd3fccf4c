/*
 * Within composition, resolves the localized account_creation_login_as string, filling its format
 * argument with the email given at construction.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

class OldCreateAccountLoginAsLabel(private val email: String) {
    @Composable
    operator fun invoke(): String = stringResource(
        R.string.account_creation_login_as,
        email,
    )
}
