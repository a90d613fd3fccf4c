/*
 * Fetches the guides the user played most, on the IO dispatcher, and apiCallHandler wraps the
 * outcome in a Resource.
 */
package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.GuideRecent
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.apiCallHandler
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Guides the user played most.
 */
class GuideRepository @Inject constructor(private val api: Endpoints) {

    /**
     * A null items gives null. Otherwise filterNotNull drops null entries from the list.
     */
    suspend fun getMostPlayedGuides(): Resource<List<GuideRecent>> =
        apiCallHandler(Dispatchers.IO) { api.getMostPlayedGuides().items?.filterNotNull() }
}
