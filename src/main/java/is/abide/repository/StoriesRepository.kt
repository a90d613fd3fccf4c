package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.BtsFilter
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.api.util.apiCallHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Bedtime stories, page by page: each call returns the next page under the filter, until a page
 * comes back without a next link. clear starts over from the first page.
 */
class StoriesRepository @Inject constructor(private val api: Endpoints) {

    private var nextHref: String? = null
    private var hasMore = true

    fun shouldLoadMore(): Boolean = hasMore

    suspend fun getBedtimeStories(filter: BtsFilter): Resource<List<GuideTrack>> {
        val href = nextHref
        val resource = apiCallHandler(Dispatchers.IO) {
            if (href != null) api.getBedtimeStoriesPage(href) else api.getBedtimeStories(filter.name)
        }
        if (resource.status == Status.SUCCESS) {
            nextHref = resource.data?.next?.href
            hasMore = nextHref != null
        }
        return Resource(resource.status, resource.data?.items, resource.message)
    }

    fun clear() {
        nextHref = null
        hasMore = true
    }
}
