/*
 * Renders the header of a playlist detail list as a lazy item. It shows a centered title, then
 * either a favorites hint or an add-to-playlist button, depending on the playlist's kind. The
 * playlist is read from a State, so reading its value inside Content makes the header recompose
 * when it changes. A null value, such as before anything is set, is handled like any non-favorites
 * playlist. The button hands its label to AddToPlaylistLabel, passing the same State.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.ui.composable.mainFontFamilly

/**
 * Content extends LazyItemScope, so it can only be called from inside a lazy list item.
 */
private class PlaylistDetailHeaderItem(
    private val onAddToPlaylist: () -> Unit,
    private val playlistDetail: State<PlaylistResponse?>,
) {

    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the exact string "favorites" picks the favorites title. A null playlist or any
            // other kind, including "Favorites" with a capital letter, gets the building prompt.
            val headerTitle = if (playlistDetail.value?.kind == "favorites")
                "Mark your favorites"
            else
                "Let’s start building your playlist"

            Text(
                text = headerTitle,
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 19.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 23.sp
            )
            // This repeats the test used for the title, so the title and body always match.
            // Favorites shows an icon and instructions with no button, and every other case shows
            // only the button.
            if (playlistDetail.value?.kind == "favorites") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Because contentDescription is null, accessibility services do not announce
                    // the icon. It is centered in a full-width box at a fixed 107 by 24 dp.
                    Image(
                        painter = painterResource(id = R.drawable.ic_favorite_empty),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(width = 107.dp, height = 24.dp)
                    )

                }
                Text(
                    text = "Tap the heart on the player screen while listening to a track to mark it as a favorite. It will appear on this playlist.",
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )
            } else {
                // A click calls onAddToPlaylist directly, and the background comes from the
                // primary action colour resource.
                Button(
                    onClick = onAddToPlaylist,
                    modifier = Modifier.padding(top = 24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.primary_action_base)
                    )
                ) {
                    AddToPlaylistContent(playlistDetail)
                }
            }
        }
    }
}

/** The empty playlist's invitation to add its first tracks. */
@Composable
fun LazyItemScope.EmptyPlaylistContent(onPlayAll: () -> Unit, playlistState: State<PlaylistResponse?>) {
    PlaylistDetailHeaderItem(onPlayAll, playlistState).run { Content() }
}
