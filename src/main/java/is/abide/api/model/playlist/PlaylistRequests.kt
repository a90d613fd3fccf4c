package `is`.abide.api.model.playlist

/** Body of a new playlist. */
data class PlaylistName(val name: String)

/** Body adding tracks (their ids) to a playlist. */
data class PlaylistTracks(val items: List<String>)
