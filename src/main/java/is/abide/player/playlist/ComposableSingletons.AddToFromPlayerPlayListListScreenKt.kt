/*
 * Provides three fixed composable lambdas for the add-to-playlist screen: a bold title, a
 * low-contrast search hint and a search icon. Each takes its color from color resources rather
 * than hard-coded values.
 */
package `is`.abide.player.playlist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * Holds the static [Composable] lambdas used by the add-to-playlist screen.
 */
internal object PlaylistComposableSingletons {
    internal object AddToFromPlayerPlayListListScreenKt {
        /**
         * Held as a val in an object, so the same lambda instance is reused on every
         * recomposition. The 18sp text uses a 21sp line height.
         */
        internal val addToPlaylistTitle: @Composable () -> Unit = {
            Text(
                text = "Add to Playlist(s)",
                color = colorResource(R.color.neutral_text_high_contrast),
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mainFontFamilly,
                lineHeight = 21.sp
            )
        }

        /**
         * No font size is set here, so the hint takes the size from the surrounding text style.
         */
        internal val findPlaylistHint: @Composable () -> Unit = {
            Text(
                text = "Find a playlist",
                color = colorResource(R.color.neutral_text_low_contrast),
                fontFamily = mainFontFamilly
            )
        }

        /**
         * A null contentDescription marks the icon as decorative, so accessibility services do not
         * announce it.
         */
        internal val searchIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                tint = colorResource(R.color.neutral_text_high_contrast)
            )
        }
    }
}
