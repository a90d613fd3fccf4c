/*
 * Draws a clickable tile showing a remote image inside a rounded card, with an optional day-count
 * badge in the image's top-right corner and an optional progress bar along its bottom edge. Below
 * the card come an optional description and an optional name. Each optional part is left out when
 * its argument is null; the bar is also left out when progress is not above zero. The tap target
 * covers the whole tile.
 */
package `is`.abide.ui.composable.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * imageHeight and imageWith size only the card; the column itself stays 266dp wide whatever
 * imageWith is.
 */
@Composable
fun BibleLargeTile(
    description: String?,
    name: String?,
    imageUrl: String,
    days: String?,
    imageHeight: Dp = 178.dp,
    imageWith: Dp = 266.dp,
    progress: Float? = null,
    onClick: () -> Unit,
) {
    val bColor = colorResource(R.color.neutral_bg_level1)

    // Modifiers apply in order, so the background and click area span the full 266dp, while the
    // end padding after width leaves 258dp for the children.
    Column(
        modifier = Modifier
            .background(color = bColor)
            .clickable { onClick() }
            .width(266.dp)
            .padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 4dp top and bottom padding sits inside the given size, so the default 178dp slot
        // leaves 170dp for the card's content.
        Card(
            modifier = Modifier
                .size(width = imageWith, height = imageHeight)
                .padding(top = 4.dp, bottom = 4.dp),
            shape = RoundedCornerShape(8.dp),
            colors =  CardDefaults.cardColors(
                containerColor = colorResource(R.color.neutral_bg_level2),
                contentColor = colorResource(R.color.neutral_text_high_contrast),
            )
        ) {
            // Box children stack in order, so the progress bar declared after the inner Box is
            // drawn over the image, pinned to the bottom.
            Box (contentAlignment = Alignment.BottomCenter) {
                // TopEnd alignment puts the badge in the image's top-right corner, drawn over it
                // because it is declared after the image.
                Box(
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Crop scales the image to fill the full card width and trims whatever
                    // overflows instead of letterboxing.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = name,
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentScale = ContentScale.Crop

                    )
                    // The badge shows the days text as given.
                    if (days != null) {
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp, end = 8.dp)
                                .clip(CircleShape)
                                .background(colorResource(R.color.neutral_bg_level2)),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                text = days,
                                modifier = Modifier
                                    .padding(horizontal = 8.dp),
                                color = colorResource(R.color.neutral_text_medium_contrast),
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // The bar is drawn only for values above zero, so null, 0f and negatives all hide
                // it; 0.5f fills half the width.
                if (progress != null) {
                    if (progress > 0) {
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(R.color.primary_action_base),
                            backgroundColor = colorResource(R.color.neutral_bg_level1),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }
            }
        }
        // The description has no line limit, so long text makes the tile taller.
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.neutral_text_low_contrast),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp
            )
        }
        // The name is capped at two lines, so longer titles are cut off.
        if (name != null) {
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                maxLines = 2
            )
        }
    }
}

/**
 * Design-time preview with every optional part filled in, so the badge, the half-filled bar and
 * both texts all appear.
 */
@Preview
@Composable
private fun Preview() {
    BibleLargeTile(
        description = "TODAY",
        name = "Titus: Devoted to Jesus ",
        imageUrl = "https://images.example/preview.jpg",
        days = "3 DAYS",
        progress = 0.5f,
        onClick = {}
    )
}
