/*
 * Holds a back callback and calls it whenever this Function0 is invoked.
 */
package `is`.abide.ui.newimpl.payment

internal class SubscribeScreenNestedBackAction(
    private val onBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onBack()
    }

}
