/*
 * Shows a full-screen sheet for naming and creating a playlist, driven entirely by a
 * PlaylistListUiState. The typed name is read from that state's name flow, and every edit and
 * create action goes back through its callbacks, so the composable keeps no state of its own. A
 * header row holds a back action, a centred title and a text-style create action. Below it sit a
 * prompt, the name field and a primary create button. When a track slug is supplied, the primary
 * button creates the playlist with that track and hands back a callback that leaves via onBack;
 * otherwise it only creates the playlist.
 */
package `is`.abide.ui.newimpl.playlist.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.AbideIcon
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.SvgIcon
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.newimpl.playlist.list.PlaylistListUiState

@Composable
fun CreatePlayListBottomSheet(uiState: PlaylistListUiState, trackSlugToAdd: String? = null, onBack: () -> Unit) {
    // collectAsState with no initial value needs a StateFlow, so name always holds the flow's
    // current text. Each emission recomposes the sheet, so the blank checks and the field below
    // always see the latest value.
    val name by uiState.playListNameFlow.collectAsState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is a fixed 48dp Box whose children use their own align modifiers. The back
        // action sits at the start and create at the end, while the title stays centred whatever
        // the widths of the two buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            contentAlignment = Alignment.Center,
        ) {
            TextButton(
                modifier = Modifier.align(Alignment.CenterStart),
                onClick = onBack
            ) {
                SvgIcon(icon = AbideIcon.Arrow_Back)
            }
            Text(
                text = stringResource(id = R.string.playlist_title),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 17.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            // isBlank treats empty and whitespace-only text alike, so a name of "" or "   " makes
            // this tap do nothing. The label colour below uses the same test, so the action looks
            // dimmed exactly when it has no effect.
            TextButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                onClick = {
                    if (!name.isBlank()) uiState.onCreateNewPlaylist()
                }
            ) {
                // The header label uses the same string resource as the primary button, so both
                // create actions read the same.
                Text(
                    text = stringResource(id = R.string.playlist_create),
                    color = if (!name.isBlank()) colorResource(id = R.color.neutral_text_high_contrast)
                    else
                        colorResource(id = R.color.neutral_text_low_contrast),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = mainFontFamilly,
                    lineHeight = 17.sp
                )
            }
        }
        // Both nested boxes fill the rest of the screen. The inner TopCenter alignment decides
        // where the form column sits, and the outer TopStart has nothing to place besides the
        // inner box.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // The two padding calls stack, so the column is inset 16dp on the sides and bottom
                // and 16 + 150 = 166dp from the top of this area, below the header.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .padding(top = 150.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Give your playlist a name",
                        color = colorResource(id = R.color.neutral_text_high_contrast),
                        fontSize = 19.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = mainFontFamilly,
                        lineHeight = 23.sp
                    )
                    // The field is controlled. It shows name from the state, and each keystroke
                    // goes to onPlaylistNameChange, so the displayed text changes only once the
                    // flow emits the new value.
                    AbideOutlineInputText(
                        value = name,
                        onValueChange = { uiState.onPlaylistNameChange(it) },
                        modifier = Modifier.padding(vertical = 36.dp),
                    )
                    Button(
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.primary_action_base),
                            contentColor = Color.White,
                            disabledBackgroundColor = colorResource(id = R.color.neutral_action_base).copy(0.3f),
                            disabledContentColor = Color.White
                        ),
                        enabled = !name.isBlank(),
                        onClick = {
                            if (trackSlugToAdd != null) {
                                // trackSlugToAdd is a function parameter and cannot change, so the
                                // null check smart-casts it to String here. The lambda passed in
                                // calls onBack, but uiState decides when, or whether, it runs. In
                                // the else branch nothing closes the sheet.
                                uiState.onCreateNewPlaylistAndAdd(trackSlugToAdd) {
                                    onBack()
                                }
                            } else uiState.onCreateNewPlaylist()
                        },
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    ) {
                        // The label takes its white content colour from the button colours rather
                        // than setting a colour here.
                        Text(
                            text = stringResource(id = R.string.playlist_create),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = mainFontFamilly,
                            lineHeight = 18.sp
                        )
                    }
                }
            }
        }

    }


}
