/*
 * Loads bedtime stories for the current filter and builds the intent for opening one.
 * getSleepStories asks the stories repository whether more can be loaded, then fetches the sleep
 * topic once. It appends the result to storiesAll and publishes it between loading on and off
 * events. applyFilter clears the repository and local list and sets a flag, so the next load first
 * emits clearListEvent and observers can drop old items before the new ones arrive.
 */
package `is`.abide.ui.newimpl.sleep

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.StoriesRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.model.BtsFilter
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.Topic
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import `is`.abide.utils.getAccountData
import kotlinx.coroutines.launch

class SleepViewModel(
    app: Application,
    private val storiesRepository: StoriesRepository,
    private val topicsRepository: TopicRepository,
    private val preferences: UserPreferences
) : BaseViewModel(app) {
    val sleepStoriesEvent = SingleLiveEvent<Resource<List<GuideTrack>>>()
    val showLoadingEvent = SingleLiveEvent<Boolean>()
    val clearListEvent = SingleLiveEvent<Boolean>()

    private var indexStart = 0

    private var topic: Topic? = null
    private val storiesAll: MutableList<GuideTrack> = mutableListOf()
    private var shouldLoadMore = true

    private var clearList = false

    /**
     * Set from the first filter while the object is built, so an empty filter list throws here.
     */
    var currentFilter: BtsFilter = getFilterList()[0]

    fun getSleepStories() {
        if (storiesRepository.shouldLoadMore()) {
            showLoadingEvent.value = true
            viewModelScope.launch {
                // The topic is fetched only once and then reused for the player intent's name and
                // autoplay href.
                if (topic == null) topic = topicsRepository.getSleepTopic()
                val response = storiesRepository.getBedtimeStories(currentFilter)
                response.data?.let { list ->
                    if (list.isEmpty()) {
                        shouldLoadMore = false
                    }
                }

                storiesAll.addAll(response.data ?: ArrayList())
                indexStart = storiesAll.size
                // The flag is cleared before the list event is sent, so only the first load after
                // a filter change asks observers to clear.
                if (clearList) {
                    clearList = false
                    clearListEvent.value = true
                }
                sleepStoriesEvent.value = response
                showLoadingEvent.value = false
            }
        }
    }

    fun getFilterList(): List<BtsFilter> {
        return topicsRepository.getBedtimeStoryFilters()
    }

    fun applyFilter(filter: BtsFilter) {
        storiesRepository.clear()
        clearList = true
        currentFilter = filter
        indexStart = 0
        storiesAll.removeAll(storiesAll)
        getSleepStories()
    }

    fun getNextIntent(track: GuideTrack): Intent {
        // A track tagged with music gets type 3; any other track, including one with no tags, gets
        // type 1.
        val type = if (track.tags?.contains("music") == true) {
            3
        } else {
            1
        }

        // A premium track goes to the subscribe screen only for non-premium users; a null premium
        // flag counts as free.
        return if (!isPremiumUser() && track.premium == true) {
            Intent(abideApplication, SubscribeActivity::class.java).apply {
                putExtra("entered_from", "story")
            }
        } else {
            PlayerActivity.getIntent(
                abideApplication,
                type,
                track.href ?: "",
                false,
                topic?.name ?: "",
                topic?.autoplay?.href ?: "",
                AmplitudeLogger.EventLocation.SLEEP_SCREEN_CELL
            )
        }
    }

    fun isPremiumUser(): Boolean {
        return preferences.getAccountData()?.premiumAccess ?: false
    }
}
