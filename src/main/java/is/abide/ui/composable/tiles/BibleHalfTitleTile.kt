/*
 * Draws a tappable tile for a titled item: a fixed-size card with the title on its left half and a
 * remote image on its right half, followed by an optional caption and an optional name below the
 * card. The caller supplies every value and receives taps through the onClick callback.
 */
package `is`.abide.ui.composable.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * Pass null for description or name to leave that line out entirely, so the tile shrinks instead
 * of showing an empty row.
 */
@Composable
fun BibleHalfTitleTile(title: String, description: String?, name: String?, imageUrl: String, onClick: () -> Unit) {
    // The click handler sits on the outer Column, so tapping the card, the caption or the name all
    // fire the same onClick.
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.neutral_bg_level1))
            .clickable { onClick() }) {
        // The 4 dp bottom padding comes after the fixed size, so it falls inside the 144 dp
        // height: the card body is 140 dp tall, and the gap below it stays within the tile's
        // footprint.
        Card(
            modifier = Modifier
                .size(width = 288.dp, height = 144.dp)
                .padding(bottom = 4.dp), shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.neutral_bg_level2),
                contentColor = colorResource(id = R.color.neutral_text_medium_contrast)
            )
        ) {
            // The two equal weights split the 288 dp width into two 144 dp halves, whatever the
            // title length or image size.
            Row() {
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // fillMaxSize then wrapContentHeight centres the title vertically in its half,
                    // inside 16 dp of padding.
                    Text(
                        text = title, modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp)
                            .wrapContentHeight(Alignment.CenterVertically), color = colorResource(
                            R.color.neutral_text_high_contrast
                        ),fontSize = 19.sp, fontWeight = FontWeight(600), fontFamily = mainFontFamilly, textAlign = TextAlign.Left
                    )
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    // The corner radii run top-start, top-end, bottom-end, bottom-start, so only
                    // the image's outer, end-side corners are rounded.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = title, modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(0.dp, 4.dp, 4.dp, 0.dp))
                    )
                }
            }
        }

        description?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.neutral_text_low_contrast),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                letterSpacing = 0.5.sp,
                lineHeight = 14.sp
            )
        }

        // maxLines caps the name at two lines, while the caption above has no line limit.
        name?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                maxLines = 2
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
        // The trailing empty lambda is the onClick argument, so taps do nothing in the preview.
        BibleHalfTitleTile(
        title = "Today’s Bible Reading",
        description = "TODAY",
        name = "Titus: Devoted to Jesus ",
        imageUrl = "https://images.example/bible-reading.jpg"
    ) {}
}
