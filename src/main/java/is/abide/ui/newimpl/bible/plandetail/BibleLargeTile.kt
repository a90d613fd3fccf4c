/*
 * Draws a clickable plan tile: a card with a cropped image, an optional round day badge in its
 * top-end corner and an optional progress bar along its bottom edge, then optional kicker and
 * title text below. The tile width comes from the current screen width, so two, three or four
 * tiles fit per row, and the card keeps a 16:9 shape. Each optional part is left out when its
 * argument is null. A private preview shows the tile with sample values.
 */
package `is`.abide.ui.newimpl.bible.plandetail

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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

@Composable
fun BibleLargeTile(
    kicker: String?,
    title: String?,
    imageUrl: String,
    days: String?,
    progress: Float?,
    onClick: () -> Unit
) {


    // Read from the current configuration, so the tile is resized when it recomposes after a
    // rotation or window change.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Wider screens fit more tiles per row
    val tileWidth = when {
        // Breakpoints are checked from widest down. For example, a 400dp screen gives 400/2 - 16 =
        // 184dp, and an 800dp screen gives 800/3 - 16 ≈ 250.7dp.
        screenWidth >= 1200.dp -> (screenWidth / 4) - 16.dp
        screenWidth >= 600.dp -> (screenWidth / 3) - 16.dp
        else -> (screenWidth / 2) - 16.dp
    }
    // Integer scaling keeps the 16:9 ratio; the 184dp tile gets a 103.5dp high card.
    val tileHeight = tileWidth * 9 / 16

    // The click target is the whole column, so the image, kicker and title all call onClick. The
    // padding comes after the width, so content sits 8dp narrower than tileWidth.
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.neutral_bg_level1))
            .clickable { onClick() }
            .width(tileWidth)
            .padding(horizontal = 4.dp)
    ) {

        // Vertical padding is applied inside the fixed size, so the visible card is 8dp shorter
        // than tileHeight.
        Card(
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.neutral_bg_level2),
                contentColor = colorResource(id = R.color.neutral_text_high_contrast)
            ),
            modifier = Modifier
                .size(width = tileWidth, height = tileHeight)
                .padding(top = 4.dp, bottom = 4.dp)
        ) {
            // The outer box pins the progress bar to the bottom of the image. The inner box puts
            // the badge at the top end.
            Box(contentAlignment = Alignment.BottomCenter) {
                Box(contentAlignment = Alignment.TopEnd) {
                    // Crop fills the full width and trims whatever overflows the card's height.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = title,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Crop
                    )

                    if (days != null) {
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp, end = 8.dp)
                                .clip(CircleShape)
                                .background(colorResource(id = R.color.neutral_bg_level2)),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Equal 8dp padding inside a circle clip gives the day label a pill or
                            // round badge.
                            Text(
                                text = days,
                                style = AppTypography.bodySmall,
                                color = colorResource(id = R.color.neutral_text_medium_contrast),
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
                            )
                        }
                    }
                }


                // The bar shows only for positive progress; null and zero both hide it. The value
                // is drawn as a fraction, so 0.5 fills half the width.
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

        // The kicker has no line limit, unlike the title.
        if (kicker != null) {
            Text(
                text = kicker,
                style = AppTypography.bodyMedium,
                color = colorResource(R.color.neutral_text_low_contrast),
                fontFamily = AppTypography.bodyMedium.fontFamily,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp,
                modifier = Modifier.fillMaxWidth()
            )
        }

        if (title != null) {
            // The title is capped at two lines, and fontSize 16sp overrides the size from the
            // style.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.bodyMediumStrong,
                maxLines = 2,
                color = colorResource(R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontFamily = AppTypography.bodyMediumStrong.fontFamily,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // 0.5 gives a half-filled bar in the preview.
    val progress = .5f
    BibleLargeTile(
        kicker = "TODAY",
        title = "Titus: Devoted to Jesus ",
        imageUrl = "https://images.example/plans/sample-plan.jpg",
        days = "3 DAYS",
        progress = progress

        , onClick = {}
    )
}
