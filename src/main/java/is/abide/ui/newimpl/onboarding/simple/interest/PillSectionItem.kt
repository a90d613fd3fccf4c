/*
 * Supplies lazy-grid item content that draws one topic pill per index and passes it a remembered
 * callback that toggles that topic.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import `is`.abide.repository.TopicsCataloge

private class PillSectionItem(
    private val items: List<TopicsCataloge>,
    private val selected: List<TopicsCataloge>,
    private val toggleTopic: (TopicsCataloge) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val topic = items[index]
        // Matches by reference (===), so an equal but distinct topic object does not count as
        // selected.
        val isSelected = selected.find { it === topic }
        // Keyed on toggleTopic and topic, so the click lambda is rebuilt only when either one
        // changes.
        val onClick = remember(toggleTopic, topic) { { toggleTopic(topic) } }
        TopicPill(isSelected != null to topic, onClick)
    }
}
