/*
 * Update payload; no defaults, so id, nullable name and pinned must be passed.
 */
package `is`.abide.api.model.playlist

data class UpdatePlaylistModel constructor(
        val id: String,
        val name: String?,
        val pinned: Boolean)
