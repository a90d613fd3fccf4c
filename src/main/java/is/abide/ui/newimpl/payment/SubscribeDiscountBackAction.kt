/*
 * Wraps a back callback as a Function0 that forwards each call unchanged.
 */
package `is`.abide.ui.newimpl.payment

internal class SubscribeDiscountBackAction(
    private val onBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onBack()
    }

}
