/*
 * Renders one tappable playlist entry as a Compose row: a cropped cover thumbnail on the left,
 * then a column with a title line above a one-line description. The caller passes isFirstItem,
 * which adds a theme-matched soundwave animation before the title and switches the title to the
 * primary-action color. Tapping anywhere in the row hands the same item back through onClick.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistItem
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme

/**
 * The row keeps no state of its own, so onClick always receives exactly the PlaylistItem that was
 * passed in.
 */
@Composable
internal fun PlaylistItemRow(item: PlaylistItem, isFirstItem: Boolean, onClick: (PlaylistItem) -> Unit) {
    // clickable is applied before padding, so the tappable area also covers the 16dp horizontal
    // and 6dp vertical padding.
    Row(
        modifier = Modifier
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card {
            Box(contentAlignment = Alignment.TopEnd) {
                // A fixed 64dp square with Crop keeps every thumbnail the same size whatever the
                // cover's aspect ratio.
                AsyncImage(
                    model = item.prayer.coverImageUrl,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = ""
                )
            }
        }
        // weight(1f) gives the text column all the width left after the thumbnail, so a long title
        // wraps instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ){
                // Size is applied before padding, so the 8dp end gap sits inside the 22dp width,
                // leaving 14dp for the animation itself.
                if(isFirstItem){
                    CustomRivAnimationPlaying(
                        modifier = Modifier
                            .size(
                                width = 22.dp,
                                height = 15.dp
                            )
                            .padding(end = 8.dp),
                        if (AppTheme.colors.isLight) R.raw.soundwave_light else R.raw.soundwave_dark,
                    )
                }
                // A null title shows as empty text. The title is capped at two lines and uses the
                // primary-action color only for the first item.
                Text(
                    text = item.prayer.title ?: "",
                    color = colorResource(
                        id = if (isFirstItem) {
                            R.color.primary_action_base
                        } else {
                            R.color.neutral_text_high_contrast
                        },
                    ),
                    fontSize = 16.sp,
                    maxLines = 2,
                    style = AppTypography.bodyMediumStrong,
                )
            }
            // Known prayer kinds get a readable label; others are shown as-is
            val description = formattedString(
                when (item.prayer.kind) {
                    "bible-reading" -> "Bible Reading"
                    "story" -> "Sleep Story"
                    else -> item.prayer.kind
                },
                item.prayer.scripture,
                item.prayer.author?.name,
            )

            // This line is limited to one line and uses the low-contrast color, so it reads as
            // secondary to the title.
            Text(
                text = description,
                color = colorResource(id = R.color.neutral_text_low_contrast),
                maxLines = 1,
                style = AppTypography.bodySmall,
            )
        }
    }
}
