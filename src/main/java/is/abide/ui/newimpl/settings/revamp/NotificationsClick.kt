/*
 * Wraps a Context as a () -> Unit handler; each invocation starts NotificationsActivity, with the
 * Context as the receiver of run.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.ui.newimpl.settings.notifications.NotificationsActivity

internal class NotificationsClick(
    private val context: Context
): () -> Unit {

    override fun invoke() {
        context.run {
            startActivity(
                Intent(this, NotificationsActivity::class.java)
            )
        }
    }
}
