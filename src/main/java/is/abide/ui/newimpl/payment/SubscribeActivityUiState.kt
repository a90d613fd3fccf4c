/*
 * Bundles the read-only state flows and callbacks that a subscribe screen reads from and calls
 * into.
 */
package `is`.abide.ui.newimpl.payment

import `is`.abide.ui.newimpl.util.DatePartingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Every field has a default: no restore, yearly selected, every SubscriptionType offered, MORNING,
 * and callbacks that do nothing.
 */
data class SubscribeActivityUiState(
    val restorePurchase: StateFlow<Boolean> = MutableStateFlow(false),
    val selectedSubscriptionType: StateFlow<SubscriptionType> = MutableStateFlow(SubscriptionType.YEARLY_SUBSCRIPTION),
    val subscriptionOptions: StateFlow<List<SubscriptionType>> = MutableStateFlow(SubscriptionType.values().toList()),
    val onChangeSubscriptionType: (SubscriptionType) -> Unit = { _ -> },
    val datePartingTypeFlow: StateFlow<DatePartingType> = MutableStateFlow(DatePartingType.MORNING),
    val onSubscribe: () -> Unit = {}
)
