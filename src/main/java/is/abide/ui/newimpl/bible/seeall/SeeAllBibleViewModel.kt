/*
 * Builds screen state from the repository's paged items, a title flow and a premium flag read once
 * from preferences; uiState exposes these same flow objects.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import `is`.abide.repository.BibleRepository
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class SeeAllBibleViewModel @Inject constructor(
    val bibleRepository: BibleRepository,
    val preferences: UserPreferences
) : ViewModel() {

    val titleFlow = MutableStateFlow("")

    /**
     * Eager sharing with replay 1 starts loading at creation and hands late collectors the latest
     * cached page set.
     */
    private val pagesFlow =
        bibleRepository.getPagedBible()
            .cachedIn(viewModelScope)
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1
            )


    /**
     * Missing account data counts as not premium.
     */
    private val isAccountPremium = MutableStateFlow(preferences.accountData?.premiumAccess?: false)

    val uiState = SeeAllBibleUiState(screenTile = titleFlow, isUserPremium = isAccountPremium, items = pagesFlow)
}
