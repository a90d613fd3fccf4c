package `is`.abide.ui.newimpl.achievement.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.api.model.Badge
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.ui.newimpl.achievement.BadgesData
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every badge the app knows, the ones the server says the account has earned (each new until the
 * server has it seen), and whether the account is premium (only premium accounts open a badge).
 * The badges load as the view model is made, so a sheet that only reads them finds them.
 */
class AchievementViewModel @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences
) : ViewModel() {

    private val completedBadges = MutableStateFlow<List<Badge>>(emptyList())
    private val isPremiumUser = MutableStateFlow(false)
    private val reportedSeen = mutableSetOf<String>()

    val uiState = AchievementUiState(
        badgesList = MutableStateFlow(BadgesData.values().toList()),
        completedBadges = completedBadges,
        isPremiumUser = isPremiumUser,
        onSeenBadge = ::onSeenBadge,
    )

    init {
        getBadges()
    }

    fun getBadges() {
        isPremiumUser.value = preferences.isPremiumUser()
        viewModelScope.launch {
            val resource = apiCallHandler(Dispatchers.IO) { api.fetchCompleteBadges(preferences.accountData?.id) }
            if (resource.status == Status.SUCCESS) {
                completedBadges.value = resource.data.orEmpty()
                preferences.achievementBullet = completedBadges.value.any { it.seenAt == null && it.name !in reportedSeen }
            }
        }
    }

    /**
     * Reports the badge seen to the server, once. The loaded list keeps it as it came, so a sheet
     * showing the new badge goes on showing it.
     */
    private fun onSeenBadge(id: String) {
        if (!reportedSeen.add(id)) return
        preferences.achievementBullet = completedBadges.value.any { it.seenAt == null && it.name !in reportedSeen }
        viewModelScope.launch {
            apiCallHandler(Dispatchers.IO) { api.markBadgeSeen(preferences.accountData?.id, id) }
        }
    }
}
