/*
 * Renders a full-screen onboarding step for one topic, taking the background and every line of
 * copy from the resource IDs of a TopicSocialProof value. A Box stacks three layers: a stretched
 * background image, a centered scrollable column with the headline, quote, author and star rating,
 * and a continue button pinned to the bottom. The only output is the onContinue callback. Apart
 * from the scroll position, the screen holds no state of its own.
 */
package `is`.abide.ui.newimpl.onboarding.topic

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * onContinue defaults to an empty lambda, so callers such as the preview can omit it. A tap then
 * does nothing.
 */
@Composable
fun TopicSocialProofScreen(socialProof: TopicSocialProof, onContinue: () -> Unit = {}) {
    // Box draws its children in declaration order. The background sits underneath, and the button
    // column, declared last, draws above the text column wherever they overlap.
    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the drawable on both axes without keeping its aspect ratio. The
        // null contentDescription makes accessibility services skip this decorative image.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(socialProof.bgRes),
            contentScale = ContentScale.FillBounds,
            contentDescription = null
        )
        // Both paddings come before verticalScroll, so they stay fixed around the scrolling
        // viewport instead of scrolling with the content. Inside the scroll the column is only as
        // tall as its content, so align(Alignment.Center) does the on-screen centering, not the
        // arrangement.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp)
                .padding(bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The headline is split into three Text calls with the same style, stacked as
            // consecutive lines at 34sp with a 40sp line height.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(socialProof.titleRes),
                color = Color.White,
                fontSize = 34.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )
            // This middle line is the only headline line with a different color, accent2_bg, which
            // sets the count apart from the white lines around it.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(socialProof.countRes),
                color = colorResource(R.color.accent2_bg),
                fontSize = 34.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(socialProof.descriptionRes),
                color = Color.White,
                fontSize = 34.sp,
                fontWeight = FontWeight.W700,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 40.sp
            )
            // Alignment.Start has no visible effect here, because each child fills the width and
            // centers its own content.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 38dp top padding is what separates the quote from the headline. For vertical
                // padding, placing it before or after fillMaxWidth gives the same result.
                Text(
                    modifier = Modifier
                        .padding(top = 38.dp)
                        .fillMaxWidth(),
                    text = stringResource(socialProof.quoteRes),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = stringResource(socialProof.authorRes),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
                // The image is full width but forced to 20dp tall. FillHeight scales the star
                // drawable to that height, and Alignment.Center centers it horizontally.
                Image(
                    painter = painterResource(R.drawable.ic_five_stars),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .height(20.dp)
                )
            }
        }
        // Anchored to BottomCenter of the Box, this column sits outside the scroll, so the button
        // stays at the bottom whatever the scroll position.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 52dp bottom padding lifts the button off the screen edge. The fully qualified
            // Material 2 Text is used here because the imported Text is the Material 3 one.
            Button(
                onClick = onContinue,
                modifier = Modifier
                    .padding(top = 0.dp, bottom = 52.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                enabled = true,
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults
                    .buttonColors(
                        backgroundColor = colorResource(R.color.primary_action_base),
                        contentColor = Color.White,
                        disabledBackgroundColor = colorResource(R.color.neutral_action_base).copy(alpha = 0.3f),
                        disabledContentColor = Color.White
                    ),
                content = {
                    androidx.compose.material.Text(
                        color = Color.White,
                        text = stringResource(R.string.onboarding_get_started_continue_button),
                        fontFamily = mainFontFamilly,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W700,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }

}

/**
 * This is file-private and exists only for design-time rendering.
 */
@Composable
@Preview
private fun Preview() {
    // Only SLEEP_BETTER is passed, so the preview uses the default no-op onContinue.
    TopicSocialProofScreen(TopicSocialProof.SLEEP_BETTER)
}
