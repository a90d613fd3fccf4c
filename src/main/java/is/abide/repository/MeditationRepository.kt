package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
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
}
