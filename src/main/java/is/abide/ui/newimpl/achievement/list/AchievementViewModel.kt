package `is`.abide.ui.newimpl.achievement.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.api.model.Badge
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.ui.newimpl.achievement.BadgesData
import `is`.abide.utils.UserPreferences
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every badge the app knows, the ones the server says the account has earned, and whether the
 * account is premium (only premium accounts open a badge). The server names earned badges only,
 * so a badge counts as unseen until onSeenBadge runs for it in this view model.
 */
class AchievementViewModel @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences
) : ViewModel() {

    private val completedBadges = MutableStateFlow<List<Badge>>(emptyList())
    private val isPremiumUser = MutableStateFlow(false)

    val uiState = AchievementUiState(
        badgesList = MutableStateFlow(BadgesData.values().toList()),
        completedBadges = completedBadges,
        isPremiumUser = isPremiumUser,
        onSeenBadge = ::onSeenBadge,
    )

    fun getBadges() {
        isPremiumUser.value = preferences.isPremiumUser()
        viewModelScope.launch {
            val resource = apiCallHandler(Dispatchers.IO) { api.fetchCompleteBadges(preferences.accountData?.id) }
            if (resource.status == Status.SUCCESS) {
                val seen = completedBadges.value.filter { it.seenAt != null }.associateBy { it.name }
                completedBadges.value = resource.data.orEmpty().map { seen[it] ?: Badge(it, "") }
                preferences.achievementBullet = completedBadges.value.any { it.seenAt == null }
            }
        }
    }

    private fun onSeenBadge(id: String) {
        completedBadges.value = completedBadges.value.map {
            if (it.name == id && it.seenAt == null) it.copy(seenAt = Instant.now().toString()) else it
        }
        preferences.achievementBullet = completedBadges.value.any { it.seenAt == null }
    }
}
