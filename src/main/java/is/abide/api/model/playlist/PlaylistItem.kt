/*
 * Pairs an href with a GuideTrack, plus an optional id defaulting to null.
 */
package `is`.abide.api.model.playlist

import `is`.abide.repository.api.model.GuideTrack

data class PlaylistItem constructor(
        val id: String? = null,
        val href: String,
        val prayer: GuideTrack)
