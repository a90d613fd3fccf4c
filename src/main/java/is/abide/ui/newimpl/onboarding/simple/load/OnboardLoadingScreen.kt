/*
 * Shows the full-screen "All Set" step at the end of onboarding: a check image that pulses in
 * size, two lines of text, and a bottom button whose only action is to call `exit`. The background
 * colour and the check image each switch on the system dark theme. Two weighted spacers centre the
 * image and text block and push the button to the bottom. The caller decides what leaving the
 * screen means through the `exit` callback.
 */
package `is`.abide.ui.newimpl.onboarding.simple.load

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun OnboardLoadingScreen(exit: () -> Unit) {
    // The Box fills the screen so the theme-dependent background covers everything behind the
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = if (isSystemInDarkTheme()) R.color.sleep_neutral_bg_level2 else R.color.neutral_bg_level2)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one above the button share leftover height equally, so the
            // middle content sits centred and the button is pushed to the bottom edge.
            Spacer(Modifier.weight(1f))
            // Check mark slowly grows and shrinks while the screen is shown
            val infiniteTransition = rememberInfiniteTransition(label = "rememberTransition")
            // The value runs from 1 to 1.4 over 4700 ms and then back, so one grow-and-shrink
            // cycle takes 9400 ms and repeats for as long as the screen is composed.
            val scale by infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 1.4f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 4700, easing = LinearOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                ), label = "growAnimation"
            )

            // Both branches apply the scale before a fixed 130x112 dp size. Scaling changes only
            // drawing, so at the peak the image is drawn at about 182x157 dp while its layout slot
            // and neighbours stay put.
            if (isSystemInDarkTheme())
                Image(
                    painter = painterResource(id = R.drawable.check_dark),
                    contentDescription = null,
                    modifier = Modifier
                        .scale(scale)
                        .size(130.dp, 112.dp)
                )
            else
                Image(
                    painter = painterResource(id = R.drawable.check_light),
                    contentDescription = null,
                    modifier = Modifier
                        .scale(scale)
                        .size(130.dp, 112.dp)
                )

            Spacer(modifier = Modifier.size(10.dp, 20.dp))
            // The 20 dp spacer plus this 48 dp top padding leaves a 68 dp gap between the image's
            // layout box and the title.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 48.dp),
                text = "All Set",
                color = colorResource(id = R.color.neutral_text_high_contrast),
                style = MaterialTheme.typography.h6.copy(fontSize = 23.sp),
                fontFamily = mainFontFamilly,
            )
            Spacer(modifier = Modifier.size(10.dp, 20.dp))
            // The explicit line breaks plus centred alignment give three centred lines.
            Text(
                text = "Now sit back...\nBreathe in the peace of Jesus.\n" +
                    "Together, may we Abide in Christ.",
                modifier = Modifier
                    .padding(bottom = 10.dp),
                color = colorResource(id = R.color.neutral_text_medium_contrast),
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp),
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
            // The button has transparent background and content colours, no elevation and an empty
            // body, so it shows no visible fill or label. It acts as a full-width tap area inset
            // 16 dp at the sides and 40 dp from the bottom, and tapping it calls `exit`.
            Button(
                onClick = { exit() },
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 40.dp)
                    .fillMaxWidth(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.Transparent,
                ),
            ) {
            }
        }
    }
}
