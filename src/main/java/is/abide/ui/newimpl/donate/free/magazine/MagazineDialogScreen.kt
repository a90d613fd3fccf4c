/*
 * Shows a full-width dialog body built from a state holder and two caller callbacks. The content
 * object is collected from uiState as Compose state, and its resource ids supply the picture, the
 * title, the body text and the button label, so new content from the state holder redraws all
 * four. The close icon in the top corner only calls onDismiss. The confirm button calls the state
 * holder's onConfirm first and then the caller's onConfirm. A preview renders the screen with a
 * default state and no-op callbacks.
 */
package `is`.abide.ui.newimpl.donate.free.magazine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable

@Composable
fun MagazineDialogScreen(
    uiState: MagazineDialogUiState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // collectAsState subscribes to the flow for as long as this composable is on screen, and each
    // new value triggers a recomposition. The image, title, body and button fields are Android
    // resource ids that are resolved further down.
    val dialogContent by uiState.dialogContent.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.neutral_bg_level1))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TopEnd alignment puts the close icon in the top-right corner. The image replaces
            // that alignment with its own Center alignment, and its 48 dp top padding keeps it
            // below the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    painter = painterResource(id = dialogContent.imageRest),
                    contentDescription = null, // purely decorative
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 48.dp)
                        .padding(bottom = 16.dp)

                )

                // The icon is declared after the image, so it is drawn above it where the two
                // overlap. Tapping it calls onDismiss and leaves uiState untouched.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close_alarm),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onDismiss() },
                    tint = colorResource(
                        id = R.color.neutral_text_medium_contrast
                    )
                )
            }

            // The 32 sp bold title and the 18 sp regular body share one font family and centred
            // alignment, so size and weight set them apart.
            Text(
                text = stringResource(dialogContent.titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 32.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center
            )
            // The 16 dp vertical padding separates the body text from the title above and from the
            // button below.
            Text(
                text = stringResource(dialogContent.contentRes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.W400,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center
            )
            // The state holder's handler always runs before the caller's callback, so whatever
            // uiState.onConfirm does has already happened when the caller reacts.
            Button(
                onClick = {
                    uiState.onConfirm()
                    onConfirm()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(
                        id = R.color.primary_action_base
                    )
                ),
                border = BorderStroke(
                    1.dp,
                    colorResource(id = R.color.neutral_outline_low_contrast)
                ),

                ) {
                // The label comes from dialogContent.buttonText, so it changes with the content
                // rather than being fixed here.
                Text(
                    text = stringResource(dialogContent.buttonText),
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = mainFontFamilly
                )

            }
        }
    }

}

@Preview
@Composable
private fun Preview() {
    // A freshly built default state gives the preview its content, and the empty callbacks mean
    // clicks in the preview do nothing outside that state.
    MagazineDialogScreen(
        uiState = MagazineDialogUiState(),
        onDismiss = {},
        onConfirm = {}
    )
}
