/*
 * Builds a single DevotionalUiState when constructed. The title, premium flag and style are each
 * read once, into flows that this class never updates afterwards.
 */
package `is`.abide.ui.newimpl.devotional

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import `is`.abide.api.model.Respose.ViewAllStyle
import `is`.abide.repository.MeditationRepository
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * The devotionals "see all" list that a Today section opened: its title, style and pages.
 */
class DevotionalSeeAllViewModel @Inject constructor(
    meditationRepository: MeditationRepository,
    preferences: UserPreferences,
) : ViewModel() {

    /**
     * cachedIn keeps the loaded pages for as long as viewModelScope lives. shareIn with Lazily and
     * a replay of 1 starts the upstream on the first collector and hands the latest PagingData to
     * later collectors. An empty stored style falls back to ViewAllStyle.DATE's value.
     */
    val uiState = DevotionalUiState(
        screenTile = MutableStateFlow(meditationRepository.devotionalTitle),
        isUserPremium = MutableStateFlow(preferences.isPremiumUser()),
        items = meditationRepository.getPagedDevotionals().cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1),
        viewAllStyle = MutableStateFlow(meditationRepository.devotionalViewAllStyle.ifEmpty { ViewAllStyle.DATE.styleValue }),
    )
}
