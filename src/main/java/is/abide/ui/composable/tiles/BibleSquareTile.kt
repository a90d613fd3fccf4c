/*
 * Draws a 144dp-wide clickable tile: a rounded square image with an optional progress bar over its
 * bottom edge, then optional caption and title text below. Colors come from app color resources,
 * and Coil loads the image from the URL asynchronously. A private preview renders the tile with
 * sample values.
 */
package `is`.abide.ui.composable.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * A null description or name drops that text row. A null progress, or a progress of zero or below,
 * hides the bar.
 */
@Composable
fun BibleSquareTile(
    description: String?,
    name: String?,
    imageUrl: String,
    progress: Float?,
    onClick: () -> Unit,
) {
    // The clickable modifier comes after the padding, so the touch area is the inner content and
    // leaves out the 4dp side insets.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.neutral_bg_level1))
            .width(144.dp)
            .padding(horizontal = 4.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // illustration
        Card(
            modifier = Modifier
                .background(colorResource(R.color.neutral_bg_level1))
                .size(144.dp)
                .padding(bottom = 4.dp)
            ,
            shape = RoundedCornerShape(8.dp),
        ) {
            // BottomCenter alignment, together with the bar being drawn after the image, lays the
            // progress bar over the image's bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // FillBounds stretches the image to fill the square without keeping its aspect
                // ratio. With no name, the content description is an empty string.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = name ?: "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                progress?.let {
                    // Only a positive value draws the bar, so items that have not started show no
                    // track. For example, 0.5f fills half the image width.
                    if (it > 0) {
                        LinearProgressIndicator(
                            progress = it,
                            modifier = Modifier
                                .fillMaxWidth()
                            ,
                            color = colorResource(R.color.primary_action_base),
                            backgroundColor = colorResource(R.color.neutral_bg_level1),
                            strokeCap = StrokeCap.Round,
                        )
                    }
                }
             }
        }
        // The caption sits above the title in smaller, low-contrast text.
        description?.let { text ->
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.neutral_text_low_contrast),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp,
            )
        }
        // Setting both minLines and maxLines to 2 makes every title two lines tall, so tiles in a
        // row line up. Short names leave a blank second line, and longer ones are cut off after
        // two lines.
        name?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth(),
                color = colorResource(R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                maxLines = 2,
                minLines = 2,
            )
        }
    }
}

@Preview(showSystemUi = false)
@Composable
private fun Preview() {
    // Uses a half-filled progress bar so both the image overlay and the text rows show.
    BibleSquareTile(
        description = "TODAY",
        name = "Titus: Devoted to Jesus ",
        imageUrl = "https://images.example/preview.jpg",
        onClick = {},
        progress = 0.5f,
    )
}
