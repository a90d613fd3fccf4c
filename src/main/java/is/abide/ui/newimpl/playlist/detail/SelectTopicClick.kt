/*
 * Binds one topic to the UI state, so calling it selects that topic.
 */
package `is`.abide.ui.newimpl.playlist.detail

internal class SelectTopicClick(
    private val uiState: PlaylistDetailUiState,
    private val topic: FavoritePillsTopics
) : () -> Unit {

    override fun invoke() {
        uiState.onSelectTopic(topic)
    }

}
