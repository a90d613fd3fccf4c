/*
 * Adapts an injected log-out callback to a () -> Unit action, forwarding each call.
 */
package `is`.abide.ui.newimpl.settings.revamp

internal class LogOutAction(
    private val logOut: () -> Unit
): () -> Unit {

    override fun invoke() {
        logOut.invoke()
    }
}
