/*
 * Shows every favorite topic as a horizontally scrolling row of selectable pills. The row reads
 * the selected set from the UI state and passes a selected flag and the shared enabled flag to
 * each pill. A tap calls toggleTopic on the same state, and the pill restyles only once the
 * collected selection changes and triggers recomposition.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable

@Composable
fun FavoritePill(
    topic: FavoritePillsTopics,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Disabled is checked first, so a disabled pill is faded gray even when it is selected.
    val backgroundColor = when {
        !isEnabled -> Color.Gray.copy(alpha = 0.2f)
        isSelected -> colorResource(R.color.chip_topic_selected_background)
        else -> colorResource(R.color.chip_topic_background)
    }
    val contentColor = when {
        !isEnabled -> Color.Gray.copy(alpha = 0.2f)
        isSelected -> colorResource(R.color.topic_selected_chip_text)
        else -> colorResource(R.color.neutral_text_high_contrast)
    }
    // A selected pill uses its background color as border, so the outline disappears
    val borderColor = when {
        // Selected wins over disabled here, so a selected but disabled pill takes the faded gray
        // background as its border.
        isSelected -> backgroundColor
        !isEnabled -> colorResource(R.color.outline_color).copy(alpha = 0.2f)
        else -> colorResource(R.color.outline_color)
    }
    // Clipping comes before the background so the fill follows the 20dp rounded shape, and the
    // padding comes last so it lies inside the clickable area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(20.dp))
            .clickable(
                enabled = isEnabled,
                onClick = { onClick() },
            )
            .padding(vertical = 8.dp, horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = topic.value,
                color = contentColor,
                style = AppTypography.bodyMediumStrong,
            )
        }
    }
}

@Composable
fun FavoritePillsRow(
    uiState: PlaylistDetailUiState,
    enabled: Boolean,
) {
    // Pills follow the enum's declaration order and always list every topic, whatever is selected.
    val topics = FavoritePillsTopics.entries.toList()
    // Collecting the state recomposes the row whenever the selection changes, which refreshes each
    // pill's isSelected flag.
    val selectedTopics by uiState.selectedTopics.collectAsState()

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        // The click does not change the pill's state itself; the new look arrives only through the
        // collected selectedTopics.
        items(topics) { topic ->
            FavoritePill(
                topic = topic,
                isSelected = selectedTopics.contains(topic),
                isEnabled = enabled,
                onClick = {
                    uiState.toggleTopic(topic)
                },
            )
        }
    }
}
