/*
 * Holds the devotional screen's state as flows: title, premium and purchased flags, paged items
 * and view-all style, each defaulting to a MutableStateFlow.
 */
package `is`.abide.ui.newimpl.devotional

import androidx.paging.PagingData
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.api.model.Respose.ViewAllStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

data class DevotionalUiState(
    val screenTile: StateFlow<String> = MutableStateFlow(""),
    val isUserPremium : StateFlow<Boolean> = MutableStateFlow(false),
    val items: SharedFlow<PagingData<DevotionalByDateItem>> = MutableStateFlow(PagingData.empty()),
    val viewAllStyle: StateFlow<String> = MutableStateFlow(ViewAllStyle.DATE.styleValue),
    val purchasedFeature : StateFlow<Boolean> = MutableStateFlow(false)
)
