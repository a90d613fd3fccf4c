/*
 * Wraps a playlist callback in a class so it can be remembered and passed on as a plain function.
 */
package `is`.abide.player.playlist

import `is`.abide.api.model.playlist.PlaylistResponse

class PlayListClickHandler(
        private val onItemClick: (PlaylistResponse) -> Unit
) : (PlaylistResponse) -> Unit {
    override fun invoke(playList: PlaylistResponse) = onItemClick(playList)
}
