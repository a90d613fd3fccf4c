/*
 * Draws one row with four parts. First is a 56dp rounded square filled with the parsed overlay
 * colour, holding the month and day in white. Next comes a 56dp cropped picture that Coil loads
 * from the image URL, then a column with the title and scripture that takes up the remaining
 * width. Last, and only when isLocked is true, is a lock icon. The whole row is one click target.
 * If the overlay string cannot be parsed, the square turns gray instead of failing the
 * composition.
 */
package `is`.abide.ui.newimpl.devotional

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

/**
 * One devotional of the "see all" list: its date on the overlay colour, picture, title and
 * scripture, and a lock when it is not open to the user.
 */
@Composable
fun DevotionalItemByDate(
    title: String,
    scripture: String,
    imageUrl: String?,
    month: String,
    day: String,
    overlayColor: String,
    isLocked: Boolean,
    onClick: () -> Unit,
) {
    // parseColor takes strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on anything it rejects, for example a hex string without the
    // leading "#". runCatching turns that throw into Color.Gray. The parse is repeated on every
    // recomposition.
    val dateColor = runCatching { Color(android.graphics.Color.parseColor(overlayColor)) }.getOrDefault(Color.Gray)
    // clickable comes before padding, so the 16dp padding area also responds to taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Size, then clip, then background: the colour is drawn only inside the rounded 8dp
        // corners.
        Column(
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(dateColor),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(month, color = Color.White)
            Text(day, color = Color.White)
        }
        // A null contentDescription marks the picture as decorative, so accessibility services
        // skip it.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)),
        )
        // weight(1f) gives this column all the width left after the fixed 56dp boxes and the icon,
        // which keeps the lock icon at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = AppTheme.colors.onBackground)
            Text(scripture, color = AppTheme.colors.onBackground)
        }
        // When the item is unlocked, the icon is left out entirely, so the text column gets its
        // width.
        if (isLocked) Icon(painterResource(R.drawable.ic_lock), contentDescription = "Locked")
    }
}
