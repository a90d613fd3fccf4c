/*
 * Resolves the localized account_creation_login_as string within composition, passing the held
 * email as its format argument.
 */
package `is`.abide.ui.newimpl.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

class AccountLoginAsLabel(private val email: String) {
    @Composable
    operator fun invoke(): String = stringResource(
        R.string.account_creation_login_as,
        email,
    )
}
