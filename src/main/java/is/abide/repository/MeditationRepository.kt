package `is`.abide.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.pagination.BibleSeeAllPagination
import kotlinx.coroutines.flow.Flow
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.apiCallHandler
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * The meditation of the day and the one played after a donation.
 */
@Singleton
class MeditationRepository @Inject constructor(private val api: Endpoints) {

    suspend fun getDailyMeditation(): Resource<GuideTrack> =
        apiCallHandler(Dispatchers.IO) { api.getDailyMeditation() }

    suspend fun getSuccessDonationMeditation(): Resource<GuideTrack> =
        apiCallHandler(Dispatchers.IO) { api.getSuccessDonationMeditation() }

    /** Earlier meditations, newest first, as the server lists them. */
    suspend fun getPreviousMeditations(): Resource<List<GuideTrack>> =
        apiCallHandler(Dispatchers.IO) { api.getStories(PREVIOUS_MEDITATIONS_PATH).items }

    /** The devotionals of the "see all" screen, page after page. */
    fun getPagedDevotionals(): Flow<PagingData<DevotionalByDateItem>> =
        Pager(PagingConfig(pageSize = 10)) { BibleSeeAllPagination(api, firstDevotionalPageUrl) }.flow

    /** What the devotional "see all" screen opens on, set by the Today section that opens it. */
    var firstDevotionalPageUrl: String = ""
        private set
    var devotionalTitle: String = ""
        private set
    var devotionalViewAllStyle: String = ""
        private set

    fun setFirstDevotionalPage(url: String) { firstDevotionalPageUrl = url }

    fun setTitle(title: String) { devotionalTitle = title }

    fun setViewAllStyle(style: String) { devotionalViewAllStyle = style }

    private companion object {
        const val PREVIOUS_MEDITATIONS_PATH = "v2/prayers?kind=meditation"
    }
}
