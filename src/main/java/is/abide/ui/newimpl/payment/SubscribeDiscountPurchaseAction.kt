/*
 * Chooses on each call between restoring a purchase and launching a new one.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.runtime.State

internal class SubscribeDiscountPurchaseAction(
    private val onRestorePurchase: () -> Unit,
    private val uiState: SubscribeActivityUiState,
    private val selectedSubscriptionType: SubscriptionType,
    private val onLaunchPurchase: () -> Unit,
    private val isRestorePurchase: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The flag is read on every call, so a change after construction still takes effect.
        if (isRestorePurchase.value) {
            onRestorePurchase()
        } else {
            // Only the launch path reports the fixed selectedSubscriptionType through uiState, and
            // it does so before onLaunchPurchase runs.
            uiState.onChangeSubscriptionType(selectedSubscriptionType)
            onLaunchPurchase()
        }
    }

}
