/*
 * Shows the confirmation screen that follows a password reset request, with no state of its own. A
 * cropped background image fills the Scaffold's padded area, and a centred column is stacked over
 * it with an icon, a title, a description and one button. Control leaves the screen only through
 * that button. The button builds an Intent for OnboardingActivity whose extras name the fragment
 * to open and the entry source, then starts that activity using the context read during
 * composition.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.base.compose.theme.abide_light_blue

@Composable
internal fun AccountResetConfirmationScreen() {
    // The context is read here, during composition, because the button's click lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // The padding values the Scaffold supplies are applied to the Box, so both the background and
    // the column stay inside them.
    Scaffold { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is declared first so it is drawn beneath the column. ContentScale.Crop
            // fills the whole box and may cut off edges instead of leaving bars. A null
            // contentDescription marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.bg_onboard),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The colour 0x1A000000 is an ARGB value whose alpha 0x1A is 26 of 255, about 10%
            // black. It slightly darkens the image under the white text. Center arrangement places
            // the whole stack in the middle of the screen vertically.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x1A000000)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Passing tint = Color.White recolours the drawable, whatever colours it was drawn
                // in.
                Icon(
                    painter = painterResource(id = R.drawable.ic_paper_plane),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 4.dp),
                    tint = Color.White
                )
                Text(
                    text = stringResource(id = R.string.reset_password_confirmation_title),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 4.dp),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = stringResource(id = R.string.reset_password_confirmation_description),
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 24.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
                // Tapping the button starts OnboardingActivity rather than finishing the current
                // one, so the sign-in flow is reached as a new activity launch.
                Button(
                    onClick = {
                        val intent = Intent(context, OnboardingActivity::class.java).apply {
                            // The key FRAGMENT_INDEX_EXTRA paired with the value
                            // FRAGMENT_INDEX_EMAIL chooses which onboarding fragment the started
                            // activity opens on. Both constants come from OnboardingActivity.
                            putExtra(
                                OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                                OnboardingActivity.FRAGMENT_INDEX_EMAIL
                            )
                            // The entry source is passed as the literal "onboarding" rather than
                            // as a shared constant.
                            putExtra(
                                OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                                "onboarding"
                            )
                        }
                        intent.addFlags(0)
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = abide_light_blue,
                        contentColor = Color.White,
                        disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.40f),
                        disabledContentColor = Color.White
                    )
                ) {
                    // The label uses weight W600 (semi-bold) and inherits its white colour from
                    // the button's contentColor.
                    Text(
                        text = stringResource(id = R.string.return_to_sign_in),
                        fontWeight = FontWeight.W600
                    )
                }
            }
        }
    }
}
