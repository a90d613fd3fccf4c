package `is`.abide.presentation.topics

import android.app.Application
import androidx.lifecycle.viewModelScope
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.presentation.base.BaseViewModelWithState
import `is`.abide.presentation.base.GeneralNavigationDestination
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.domainmodels.tile.TileType
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Topics tab, or the Sleep tab when [isSleep]: the tabs of topics and the tile sections of the
 * chosen one, and on the Sleep tab the narrators. A locked tile sends the user to the paywall.
 */
class NewTopicsViewModel @Inject constructor(
    private val app: Application,
    private val topicRepository: TopicRepository,
    private val accountRepository: AccountRepository,
    private val narratorRepository: NarratorRepository,
    private val trackRepository: TrackRepository,
    val networkUtil: NetworkUtil,
    val mediaBrowserManager: MediaBrowserManager,
) : BaseViewModelWithState<NewTopicsViewState>() {

    var isSleep = false

    override fun initialState() = NewTopicsViewState()

    override fun onDataLoadFailure() = Unit

    /** Loads the tabs and the sections of [filter]; null is the repository's default tab. */
    fun loadData(filter: String?) {
        viewModelScope.launch {
            val result = if (isSleep) topicRepository.getSleepDataFromNewApi(filter)
            else topicRepository.getTopicsDataFromNewApi(filter)
            val narrators = if (isSleep) narratorRepository.getAllNarrators() else emptyList()
            updateState { it.copy(topicsData = result, narrators = narrators) }
        }
    }

    /** Opens the narrator's page, which shows the narrator the repository holds. */
    fun onNarratorDetailAction(narratorHref: String) {
        narratorRepository.narratorUrl = narratorHref
        navigate(TopicsNavigationDestination.NarratorDetail(narratorHref))
    }

    fun onTileClick(tileItem: TopicTileItem) {
        navigate(
            when {
                tileItem.isLocked -> GeneralNavigationDestination.SubscribeActivity(enteredFrom = "topic_streaming")
                tileItem.kind == TileType.GUIDE.tileTypeName -> TopicsNavigationDestination.Guide(tileItem.contentUrl)
                else -> TopicsNavigationDestination.MeditationPlayer(tileItem.contentUrl, tileItem.name == "")
            }
        )
    }

    fun onFollow(followUrl: String) {
        viewModelScope.launch { runCatching { narratorRepository.onFollowNarrator(followUrl) } }
    }

    fun onUnfollow(followUrl: String) {
        viewModelScope.launch { runCatching { narratorRepository.onUnfollowNarrator(followUrl) } }
    }
}
