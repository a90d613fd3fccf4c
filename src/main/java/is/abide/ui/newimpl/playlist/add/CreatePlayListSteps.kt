/*
 * Lists the playlist creation steps with zero-based indexes and names.
 */
package `is`.abide.ui.newimpl.playlist.add

enum class CreatePlayListSteps(val stepIndex: Int, val stepName: String) {
    STEP_CREATE_PLAYLIST(0, "Playlist"),
    STEP_SEARCH_TRACKS(1, "Search"),
    STEP_FINISH_ADDED(2, "playlist_detail")
}
