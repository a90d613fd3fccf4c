package `is`.abide.repository

import `is`.abide.api.model.AuthorModel
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.domainmodels.narrator.Narrator
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Narrators: the full list, and following or unfollowing one through the link the server gave.
 */
@Singleton
class NarratorRepository @Inject constructor(
    private val api: Endpoints,
    private val preferences: UserPreferences,
) {
    suspend fun onFollowNarrator(followUrl: String) = api.followNarrator(followUrl)

    suspend fun onUnfollowNarrator(followUrl: String) = api.unfollowNarrator(followUrl)

    /** An empty list when the request fails. */
    suspend fun getAllNarrators(): List<Narrator> =
        runCatching { api.getAllNarrators().items }.getOrDefault(emptyList())

    /** The narrator the detail screen shows, set by the screen that opens it. */
    var narratorUrl: String? = null

    /** Null when the request fails. */
    suspend fun getNarrator(href: String): AuthorModel? = runCatching { api.getNarrator(href) }.getOrNull()

    /** The tracks at [href] (a narrator's prayers link); empty when the request fails. */
    suspend fun getNarratorTracks(href: String): List<GuideTrack> =
        runCatching { api.getStories(href).items }.getOrDefault(emptyList())
}
