/*
 * Bundles the share kind and the streaks as read-only state flows that a UI can collect.
 */
package `is`.abide.ui.streak.share

import `is`.abide.repository.api.model.Streaks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The defaults start at SHARE_DASHBOARD and null streaks. ShareStreakViewModel passes in its own
 * flows so that its updates reach collectors.
 */
data class ShareStreakUiState(
    val shareKind: StateFlow<ShareStreakKind> = MutableStateFlow(ShareStreakKind.SHARE_DASHBOARD),
    val streaks: StateFlow<Streaks?> = MutableStateFlow(null)
)
