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
}
