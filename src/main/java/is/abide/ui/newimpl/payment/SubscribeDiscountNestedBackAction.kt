/*
 * Adapts a back callback into a Function0 that just calls it.
 */
package `is`.abide.ui.newimpl.payment

internal class SubscribeDiscountNestedBackAction(
    private val onBack: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onBack()
    }

}
