/*
 * Calls onRestorePurchase when the restore flag is set, otherwise onLaunchPurchase, and never
 * touches the selected subscription type.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.runtime.State

internal class SubscribeScreenPurchaseAction(
    private val onRestorePurchase: () -> Unit,
    private val onLaunchPurchase: () -> Unit,
    private val isRestorePurchase: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Read at click time, not at construction.
        if (isRestorePurchase.value) {
            onRestorePurchase()
        } else {
            onLaunchPurchase()
        }
    }

}
