package `is`.abide.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.BtsFilter
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.model.Topic
import `is`.abide.repository.api.model.topics.TopicTabsApiModel
import `is`.abide.repository.api.model.topics.toDomain
import `is`.abide.repository.api.topics.TopicTilesPagingDataSource
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.apiCallHandler
import `is`.abide.repository.domainmodels.topics.TopicTileItem
import `is`.abide.repository.domainmodels.topics.TopicsDetails
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Topics: the topic and sleep screens (tabs, their sections and paged tiles), the topic list,
 * quick help, sleep stories, and the onboarding catalogue and goal.
 */
class TopicRepository @Inject constructor(
    private val preferences: UserPreferences,
    private val api: Endpoints,
) {

    /** The tiles already shown first, then the following pages from nextPageKey on. */
    fun getTopicTiles(initialItems: List<TopicTileItem>, nextPageKey: String?): Flow<PagingData<TopicTileItem>> =
        Pager(PagingConfig(pageSize = TILES_PAGE_SIZE)) {
            TopicTilesPagingDataSource(api, initialItems, nextPageKey, preferences)
        }.flow

    /** The tab named filter (the first tab when null or unknown) with its sections. */
    suspend fun getTopicsDataFromNewApi(filter: String?): TopicsDetails = details(filter) { api.getTopicTabs() }

    suspend fun getSleepDataFromNewApi(filter: String?): TopicsDetails = details(filter) { api.getSleepTabs() }

    /** The sections at url, shown under the tabs of the previous result as the music tab. */
    suspend fun getSleepMusicFromNewApi(url: String, previousDetail: TopicsDetails?): TopicsDetails {
        val sections = try {
            api.getTopicSections(url).items.map { it.toDomain() }
        } catch (e: Exception) {
            Timber.e(e)
            emptyList()
        }
        return TopicsDetails(MUSIC, previousDetail?.tabs.orEmpty(), sections)
    }

    private suspend fun details(filter: String?, tabs: suspend () -> TopicTabsApiModel): TopicsDetails = try {
        val items = tabs().items.map { it.toDomain() }
        val tab = items.firstOrNull { it.name == filter } ?: items.first()
        TopicsDetails(tab.name, items, api.getTopicSections(tab.sectionsUrl).items.map { it.toDomain() })
    } catch (e: Exception) {
        Timber.e(e)
        TopicsDetails(filter.orEmpty(), emptyList(), emptyList())
    }

    suspend fun getTopics(): Resource<List<Topic>> = apiCallHandler(Dispatchers.IO) { api.getTopics().items }

    suspend fun getQuickHelpTopics(): List<Topic> =
        apiCallHandler(Dispatchers.IO) { api.getQuickHelpTopics().items }.data.orEmpty()

    /** All stories of the topic; none when it has no stories link or the request fails. */
    suspend fun getStoriesByTopic(topic: Topic): List<GuideTrack> {
        val href = topic.stories?.href ?: return emptyList()
        return apiCallHandler(Dispatchers.IO) { api.getStories(href).items }.data.orEmpty()
    }

    suspend fun getSleepTopic(): Topic? = getTopics().data?.firstOrNull { it.name == SLEEP }

    /** The href of a random sleep story: from all stories with premium access, else the free ones. */
    suspend fun getRandomSleepStory(premiumAccess: Boolean): Resource<String> {
        val topic = getSleepTopic() ?: return Resource.error("no sleep topic")
        val href = (if (premiumAccess) topic.stories else topic.freeStories)?.href
            ?: return Resource.error("no sleep stories")
        return apiCallHandler(Dispatchers.IO) { api.getStories(href).items.mapNotNull { it.href }.randomOrNull() }
    }

    fun getBedtimeStoryFilters(): List<BtsFilter> = listOf(BtsFilter(ALL, "All"))

    fun saveGoal(topic: String?) {
        preferences.goal = topic
    }

    /** The topics offered at onboarding. */
    fun topicsFlow(): Flow<List<TopicsCataloge>> = flowOf(TopicsCataloge.entries)

    companion object {
        private const val TILES_PAGE_SIZE = 10
        const val SLEEP = "sleep"
        const val MUSIC = "music"
        const val ALL = "all"
    }
}
