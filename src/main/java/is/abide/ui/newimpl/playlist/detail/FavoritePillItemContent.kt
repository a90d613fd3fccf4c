/*
 * Draws the favorite pill for one list index. It is marked selected when the current selection
 * contains that topic, and clicks go through SelectTopicClick.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

private class FavoritePillItemContent(
    private val items: List<FavoritePillsTopics>,
    private val isEnabled: Boolean,
    private val uiState: PlaylistDetailUiState,
    private val selectedTopic: State<List<FavoritePillsTopics>>,
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val topic = items[index]
        // The click handler is remembered per uiState and topic, so recompositions reuse it until
        // either one changes.
        FavoritePill(
            topic = topic,
            isSelected = selectedTopic.value.contains(topic),
            isEnabled = isEnabled,
            onClick = remember(uiState, topic) { SelectTopicClick(uiState, topic) },
        )
    }
}
