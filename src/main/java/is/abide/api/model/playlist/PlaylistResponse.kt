/*
 * Every field has a default, so an empty instance needs no arguments.
 */
package `is`.abide.api.model.playlist

data class PlaylistResponse constructor(
        val id: String? = null,
        val href: String? = null,
        val kind: String? = null,
        val name: String? = null,
        val pinned: Boolean = false,
        var isCurated: Boolean = false,
        val coverImageUrl: String? = null,
        val items: List<PlaylistItem> = emptyList())

/** Whether the playlist is a curated one, for the Kotlin callers that ask for it as a getter (add to playlist from the player). */
fun PlaylistResponse.isCurated(): Boolean = isCurated
