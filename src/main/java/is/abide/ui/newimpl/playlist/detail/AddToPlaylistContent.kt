/*
 * Fills a row with an add-to-playlist icon followed by a label. The label's wording depends on the
 * playlist's kind.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.composable.mainFontFamilly

/**
 * The RowScope receiver means this must be called inside a Row, which lays the icon and the text
 * side by side.
 */
@Composable
fun RowScope.AddToPlaylistContent(playlistDetail: State<PlaylistResponse?>) {
    Icon(
        painterResource(R.drawable.ic_playlist_add_item),
        contentDescription = null
    )

    // Any kind other than "favorites" shows "Add to this playlist", including a null playlist that
    // is still loading.
    Text(
        text = if (playlistDetail.value?.kind != "favorites") "Add to this playlist" else "Mark your favorites",
        modifier = Modifier.padding(start = 16.dp),
        fontSize = 16.sp,
        fontWeight = FontWeight.W600,
        fontFamily = mainFontFamilly,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp
    )
}
