/*
 * Bundles the read-only flows the achievement list collects (available badges, earned badges,
 * premium status) with a callback taking a badge id; defaults start empty and non-premium.
 */
package `is`.abide.ui.newimpl.achievement.list

import `is`.abide.api.model.Badge
import `is`.abide.ui.newimpl.achievement.BadgesData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class AchievementUiState (
    val badgesList: StateFlow<List<BadgesData>> = MutableStateFlow(listOf()),
    val completedBadges: StateFlow<List<Badge>> = MutableStateFlow(emptyList()),
    val isPremiumUser: StateFlow<Boolean> = MutableStateFlow(false),
    val onSeenBadge: (String) -> Unit,
)
