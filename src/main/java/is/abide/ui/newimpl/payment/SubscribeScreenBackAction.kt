/*
 * Turns a back callback into a Function0 that forwards every invocation.
 */
package `is`.abide.ui.newimpl.payment

internal class SubscribeScreenBackAction(
    private val onBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onBack()
    }

}
