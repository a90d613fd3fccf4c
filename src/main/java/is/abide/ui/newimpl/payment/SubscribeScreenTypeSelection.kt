/*
 * Selection callback that reports its own fixed subscriptionType to uiState and ignores the
 * argument it receives.
 */
package `is`.abide.ui.newimpl.payment

internal class SubscribeScreenTypeSelection(
    private val uiState: SubscribeActivityUiState,
    private val subscriptionType: SubscriptionType
) : Function1<SubscriptionType, Unit> {
    override fun invoke(it: SubscriptionType) {
        uiState.onChangeSubscriptionType(subscriptionType)
    }

}
