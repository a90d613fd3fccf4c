/*
 * Loads topic or sleep content details through TopicRepository and publishes them into the
 * screen's view state, while a one-shot LiveData reports when a load is running. Every load goes
 * through loadData: the first view creation, filter changes, refreshes and narrator follow or
 * unfollow all reach it. loadData records refreshUrl and previousDetail so that later refreshes
 * and sleep-music requests reuse them. isSleep must be set before a load to select the sleep
 * branches. Tile clicks become navigation destinations, and locked content leads to the subscribe
 * screen.
 */
package `is`.abide.presentation.topics

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.presentation.base.BaseViewModelWithState
import `is`.abide.presentation.base.GeneralNavigationDestination
import `is`.abide.presentation.base.SingleLiveEvent
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.repository.domainmodels.tile.TileType
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.repository.domainmodels.topics.TopicsDetails
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewTopicsViewModelTwo @Inject constructor(
    private val app: Application,
    private val topicRepository: TopicRepository,
    private val accountRepository: AccountRepository,
    private val narratorRepository: NarratorRepository,
    val networkUtil: NetworkUtil,
    val mediaBrowserManager: MediaBrowserManager,

    ) : BaseViewModelWithState<NewTopicsViewState>() {

    /**
     * Set to true when a load starts and to false when it finishes or fails; the SingleLiveEvent
     * delivers each change as a separate event.
     */
    private val _isDataRefreshing = SingleLiveEvent<Boolean>()
    val isDataRefreshing: LiveData<Boolean> get() = _isDataRefreshing

    private val _isNarratorsReady = SingleLiveEvent<List<Narrator>>()
    val isNarratorsReady: LiveData<List<Narrator>> get() = _isNarratorsReady

    /**
     * Chooses the sleep branches in loadData, so it must be set before a filter change or refresh.
     */
    var isSleep = false
    /**
     * Set only by the sleep URL branch of loadData and cleared by the other branches, so
     * onRefreshAction repeats the same sleep URL request.
     */
    var refreshUrl: String? = null
    /**
     * Holds the last loaded details, which the next sleep-music request receives.
     */
    var previousDetail: TopicsDetails? = null


    override fun initialState() = NewTopicsViewState()

    /**
     * With no filter and isSleep false, this reaches getTopicsDataFromNewApi(null).
     */
    override fun onViewCreated() =
        loadData(null)

    /**
     * Clears the refresh flag so the view stops showing a load in progress.
     */
    override fun onDataLoadFailure() {
        _isDataRefreshing.value = false
    }

    fun onTopicFilterUpdatedAction(newFilter: String, url: String? = null) {
        networkUtil.isConnected()

        loadData(newFilter, url)
    }


    fun onRefreshAction(){
        // Takes the filter from the current state, so a refresh reloads whatever is shown now.
        loadData(currentState().topicsData.currentFilter,refreshUrl)
    }


    /**
     * cachedIn shares the paged flow across collectors for as long as viewModelScope lives.
     */
    fun getTilesPagingData(
        initiallyLoadedData: List<TopicTileItem>,
        nextPageKey: String?,
    ): Flow<PagingData<TopicTileItem>> =
        topicRepository.getTopicTiles(initiallyLoadedData, nextPageKey)
            .cachedIn(viewModelScope)

    /**
     * Branch example: isSleep true with url "x" loads sleep music; isSleep true with filter
     * "music" and no url falls through to topics data; isSleep false always loads topics data.
     */
    private fun loadData(filter: String?, url: String? = null) {
        _isDataRefreshing.value = true
       try {
           // Runs on Main so the LiveData and state updates happen on the main thread, and only
           // the repository calls move to IO.
           viewModelScope.launch(Dispatchers.Main) {
               // Sleep content comes from the given URL when there is one, otherwise from the filter
               val result = if (isSleep && url != null) {
                   refreshUrl = url
                   withContext(Dispatchers.IO) {
                       topicRepository.getSleepMusicFromNewApi(url, previousDetail)
                   }
               } else if (isSleep && filter != "music") {
                   refreshUrl = null
                   withContext(Dispatchers.IO) {
                       topicRepository.getSleepDataFromNewApi(filter)
                   }
               } else {
                   refreshUrl = null
                   withContext(Dispatchers.IO) {
                       topicRepository.getTopicsDataFromNewApi(filter)
                   }
               }

               // Saved before the state update so the next sleep-music load can pass it on.
               previousDetail = result
               _isDataRefreshing.postValue(false)

               updateState { lastState ->
                   lastState.copy(topicsData = result)

               }
           }
       }
       catch (e:Exception){
           _isDataRefreshing.postValue(false)
       }
    }


    /**
     * Premium users still go through onTileClick, where a locked tile still leads to subscription.
     */
    fun onQuickHelpClick(tileItem: TopicTileItem) {
        if (accountRepository.hasPremiumAccess())
            onTileClick(tileItem)
        else
            navigate(GeneralNavigationDestination.SubscribeActivity(enteredFrom = "topic_streaming"))
    }


    fun onTileClick(tileItem: TopicTileItem) {
        // Locking is checked first, so a locked guide tile opens the subscribe screen, not the
        // guide.
        val shouldShowSubscribeScreen = tileItem.isLocked

        val destination = when {
            shouldShowSubscribeScreen -> GeneralNavigationDestination.SubscribeActivity(enteredFrom = "topic_streaming")
            tileItem.kind == TileType.GUIDE.tileTypeName -> TopicsNavigationDestination.Guide(
                href = tileItem.contentUrl
            )
            else -> TopicsNavigationDestination.MeditationPlayer(
                href = tileItem.contentUrl,
                useDefaultCategoryLength = tileItem.name=="",

            )
        }
        navigate(destination)
    }

    fun onFollow(followUrl: String) {
            // The follow call runs on IO, and the refresh returns to Main because loadData sets
            // LiveData values directly.
            viewModelScope.launch(Dispatchers.IO) {
                narratorRepository.onFollowNarrator(followUrl)
                withContext(Dispatchers.Main) {
                    onRefreshAction()
                }


            }


    }


    /**
     * Uses the same IO-then-Main sequence as onFollow.
     */
    fun onUnfollow(followUrl: String) {

            viewModelScope.launch(Dispatchers.IO) {
                narratorRepository.onUnfollowNarrator(followUrl)
                withContext(Dispatchers.Main) {
                    onRefreshAction()
                }
            }
    }

    fun onNarratorDetailAction(narratorHref: String) {
        navigate(
            TopicsNavigationDestination.NarratorDetail(narratorHref)
        )
    }



    /**
     * Returns a subscribe intent only for a locked track when the user has no premium access, and
     * null otherwise.
     */
    fun getNextIntent(track: TopicTileItem, tabName: String): Intent? {


        var intent: Intent? = null
        track.isMusic
        if (accountRepository.hasPremiumAccess().not() && track.isLocked) {
            intent = Intent(app, SubscribeActivity::class.java)
            intent.putExtra("entered_from", "story")
        }

        return intent
    }


}
