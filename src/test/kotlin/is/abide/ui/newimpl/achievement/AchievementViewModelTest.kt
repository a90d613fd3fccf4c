package `is`.abide.ui.newimpl.achievement

import android.os.Looper
import `is`.abide.ui.newimpl.achievement.list.AchievementListFragment
import `is`.abide.ui.newimpl.achievement.list.AchievementViewModel
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.profile.StandIn
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AchievementViewModelTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun earnedBadgesComeFromTheStandInAndSeeingThemClearsTheProfileBullet() {
        val account = standIn.signUp("badges@example.org")
        runBlocking {
            standIn.play("p1")
            standIn.api.favoriteTrack("${account.hrefNew}/favorites/p2")
        }
        val viewModel = AchievementViewModel(standIn.api, standIn.preferences)

        viewModel.getBadges()
        val earned = standIn.await { viewModel.uiState.completedBadges.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("faithful-finisher", "community-of-grace"), earned.map { it.name })
        assertEquals(BadgesData.values().toList(), viewModel.uiState.badgesList.value)
        assertTrue(earned.all { badge -> BadgesData.values().any { it.id == badge.name } })
        assertFalse(viewModel.uiState.isPremiumUser.value)
        assertTrue(standIn.preferences.achievementBullet)

        earned.forEach { viewModel.uiState.onSeenBadge(it.name) }
        assertTrue(viewModel.uiState.completedBadges.value.all { it.seenAt != null })
        assertFalse(standIn.preferences.achievementBullet)
    }

    @Test
    fun theBadgeGridOpensOverHome() {
        standIn.signUp("grid@example.org")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val grid = AchievementListFragment()
        home.showOrAddFragment(grid, "badges")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(grid.isResumed)
    }
}
