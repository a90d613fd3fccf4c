/*
 * Within composition, resolves the localized account_creation_login_with_email string, filling its
 * single format argument with the email supplied at construction.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

class OldCreateAccountLoginWithEmailLabel(private val email: String) {
    @Composable
    operator fun invoke(): String = stringResource(
        R.string.account_creation_login_with_email,
        email,
    )
}
