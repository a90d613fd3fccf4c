/*
 * Describes a playlist whose fields are all optional, defaulting to null or false.
 */
package `is`.abide.repository.domainmodels.playlist

data class PlaylistModel(
    val name: String? = null,
    val trackNumbers: String? = null,
    val hasRss: Boolean = false,
    val isPinned: Boolean = false,
    val ulr: String? = null,
)
