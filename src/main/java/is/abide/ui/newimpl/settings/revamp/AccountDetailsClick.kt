/*
 * A callable that starts AccountDetailsActivity from the given Context on each invocation, usable
 * wherever a () -> Unit handler is expected.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.ui.newimpl.settings.accountdetails.AccountDetailsActivity

internal class AccountDetailsClick(
    private val context: Context
): () -> Unit {

    override fun invoke() {
        context.run {
            startActivity(
                Intent(this, AccountDetailsActivity::class.java)
            )
        }
    }
}
