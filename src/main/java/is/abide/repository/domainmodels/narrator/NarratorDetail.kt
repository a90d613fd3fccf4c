/*
 * Immutable narrator profile with bio and narration types; either track location may be null, so
 * callers must handle its absence.
 */
package `is`.abide.repository.domainmodels.narrator

data class NarratorDetail(
    val name: String,
    val bio: String,
    val imageUrl: String,
    val href: String,
    val meditationTracksLocation: NarratorTrackLocation?,
    val storyTracksLocation: NarratorTrackLocation?,
    val narrationTypes: List<String>,
)
