/*
 * Holds a title, a premium flag and paged devotional items as flows the UI collects.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.paging.PagingData
import `is`.abide.api.model.DevotionalByDateItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each default flow already holds a value: empty title, false, empty paging data.
 */
data class SeeAllBibleUiState(
    val screenTile : StateFlow<String> = MutableStateFlow(""),
    val isUserPremium : StateFlow<Boolean> = MutableStateFlow(false),
    val items : SharedFlow<PagingData<DevotionalByDateItem>> = MutableStateFlow(PagingData.empty())
)
