/*
 * Draws the banner at the top of a playlist detail screen and provides a looping bounce value.
 * PlaylistHeader picks a background from the playlist kind and image URL, then lays a dark
 * vertical gradient over it that holds the back button, title and track count. bounceAnimation
 * drives its values from one infinite transition that Compose remembers across recompositions, so
 * callers receive a new Float on each frame. MissingSongDialogState is a three-value enum that
 * other code uses.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable

/**
 * Renders a 250dp-tall header; the background branch depends only on kind and imageUrl, while
 * title is shown only for non-favorites playlists.
 */
@Composable
fun PlaylistHeader(
    title: String,
    tracks: Int,
    kind: String,
    imageUrl: String? = null,
    onBack: () -> Unit = {}
) {

    // Box children are drawn in declaration order, so the background images come first and the
    // gradient box, declared last, sits on top of them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
    ) {

            // This is an exact, case-sensitive string match; any other value, including an empty
            // string, takes the else branch.
            if (kind == "favorites") {

                Image(
                    painter = painterResource(R.drawable.ic_bg_color),
                    contentDescription = "Playlist background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // The 36dp top padding comes after size, so it takes room from inside the 251dp
                // square instead of adding to it, and the offset then moves the drawing 20dp to
                // the right.
                Image(
                    painter = painterResource(R.drawable.ic_favorite_header_bg),
                    contentDescription = "Playlist background",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(size = 251.dp)
                        .padding(top = 36.dp)
                        .offset(x = 20.dp),
                    contentScale = ContentScale.Fit
                )

            }
            else{
                // Both null and "" lead to the two fallback drawables, so an empty URL is never
                // handed to the image loader.
                if (!imageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Playlist background",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_bg_color),
                        contentDescription = "Playlist background",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // FillBounds stretches the logo to exactly 270 by 200 dp, ignoring its aspect
                    // ratio.
                    Image(
                        painter = painterResource(R.drawable.ic_playlist_abide_logo),
                        contentDescription = "Playlist background",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(width = 270.dp, height = 200.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

        // Overlay gradient
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))
                    )
                )
        ) {

            // Back button
            Image(
                painter = painterResource(R.drawable.ic_navigation_back),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .clickable(onClick = { onBack() })
                , contentDescription = null
            )

            // Playlist title & tracks

            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .padding(bottom = 28.dp)
            ) {
                    // For favorites the title parameter is ignored and a fixed label is shown.
                    Text(text = if(kind == "favorites") "Favorites" else title, color = Color(0xFFFFFFFF), style = AppTypography.titleLarge)
                    // There is no singular form, so a count of 1 displays as "1 tracks" and 0 as
                    // "0 tracks".
                    Text(
                        text = "$tracks tracks",
                        color = Color(0xFFFFFFFF),
                        style = AppTypography.bodySmall
                    )
            }

        }
    }

}

/**
 * Returns a Float that keeps moving between 0 and 24 for as long as this call stays in
 * composition.
 */
@Composable
fun bounceAnimation(): Float {
    val infiniteTransition = rememberInfiniteTransition(label = "bounce")

    // With RepeatMode.Reverse each 400ms pass runs 0 to 24 and the next runs 24 back to 0, giving
    // an 800ms round trip. FastOutLinearInEasing speeds up toward each end of the range.
    val offsetYAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 24f, // move down
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "bounceMain"
    )

    val shadowScaleAnim by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f, // shrink when falling
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "bounceShadow"
    )

    // The result is a plain number with no unit, so the caller decides whether to read it as dp or
    // pixels.
    return  offsetYAnim

}

/**
 * Declaration order sets the ordinals: NONE is 0, LOADING is 1 and SHOW is 2.
 */
enum class MissingSongDialogState {
    NONE, LOADING, SHOW
}
