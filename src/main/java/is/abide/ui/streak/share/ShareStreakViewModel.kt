/*
 * Keeps streaks and share kind in private mutable flows, exposed read-only through a single
 * ShareStreakUiState. setStreaks updates both.
 */
package `is`.abide.ui.streak.share

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Streaks
import `is`.abide.utils.UserPreferences

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class ShareStreakViewModel @Inject constructor(
    val preferences: UserPreferences,
    private val api: Endpoints?
) : ViewModel() {
    private val streaksFlow = MutableStateFlow<Streaks?>(null)
    private val kindFlow = MutableStateFlow(ShareStreakKind.SHARE_DASHBOARD)
    val uiState = ShareStreakUiState(shareKind = kindFlow, streaks = streaksFlow)

    /**
     * Streaks are set before kind, so a collector reacting to kind already reads the new streaks.
     */
    fun setStreaks(streaks: Streaks, kind: ShareStreakKind) {
        streaksFlow.value = streaks
        kindFlow.value = kind
    }
}
