/*
 * Shows a drawable at full width and 250dp height, clipped so its bottom edge bows downward, plus
 * a preview that renders it in design tools.
 */
@file:JvmName("CurvedBottomShapeKt")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import `is`.abide.R

@Composable
fun CurvedImageBackground() {
    // Crop scales the image to cover the whole box, then the clip cuts the lower corners away: the
    // sides stop at 80% height (200dp here) and the curve dips to the full 250dp between them.
    Image(
        painter = painterResource(id = R.drawable.img_connectwithgod),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .clip(CurvedBottomShape()), // Apply the custom shape clip
        contentScale = ContentScale.Crop // Crop the image to maintain aspect ratio
    )
}

@Preview
@Composable
private fun Preview() {
    CurvedImageBackground()
}
