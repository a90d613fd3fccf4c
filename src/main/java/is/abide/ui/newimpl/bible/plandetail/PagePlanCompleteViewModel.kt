/*
 * Merges the repository's current expanded plan with a saved page index into four eagerly started
 * state flows for a completion screen: page count, one-based page number, title, and an optional
 * bonus track. Every flow except the count clamps the index to the plan's pages, so an index past
 * the end always refers to the last page.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import `is`.abide.repository.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class PagePlanCompleteViewModel @Inject constructor(
    val trackRepository: TrackRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing argument becomes zero, and the next line raises negative values to zero.
     */
    private val pageIndexArg = savedStateHandle.get<Int>("arg_page_index") ?: 0

    private val pageIndexFlow = MutableStateFlow(pageIndexArg.coerceAtLeast(0))

    private val planFlow = trackRepository.getCurrentExpandedPlanInternal()

    val uiState: PageCompleteUiState =
        PageCompleteUiState(
            planFlow
                .map { plan -> plan?.pages.orEmpty().size }
                .stateIn(viewModelScope, SharingStarted.Eagerly, 0),

            combine(planFlow, pageIndexFlow) { plan, idx ->
                val days = plan?.pages.orEmpty()
                // Clamp to the last page, then add one. With 5 pages and index 7 this gives 5.
                // With no plan or no pages it gives 1, while the initial value before the plan
                // emits is 0.
                idx.coerceIn(0, days.size.minus(1).coerceAtLeast(0)) + 1
            }.stateIn(viewModelScope, SharingStarted.Eagerly, 0),

            combine(planFlow, pageIndexFlow) { plan, idx ->
                val days = plan?.pages.orEmpty()
                val safeIdx = idx.coerceIn(0, days.size.minus(1).coerceAtLeast(0))
                // Falls back to the plan title when there is no page or its title is null, and to
                // an empty string when there is no plan.
                days.getOrNull(safeIdx)?.title ?: plan?.title.orEmpty()
            }.stateIn(viewModelScope, SharingStarted.Eagerly, ""),

            combine(planFlow, pageIndexFlow) { plan, idx ->
                val days = plan?.pages.orEmpty()
                val safeIdx = idx.coerceIn(0, days.size.minus(1).coerceAtLeast(0))
                // Only the first suggested track becomes the bonus. Missing fields become empty
                // strings, and with no track the state is null.
                val t = days.getOrNull(safeIdx)?.suggestedTracks?.firstOrNull()
                t?.let {
                    BonusTrack(
                        it.coverImageUrl.orEmpty(),
                        it.title.orEmpty(),
                        it.scripture.orEmpty()
                    )
                }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
        )
}
