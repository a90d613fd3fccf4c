/*
 * Shows a fixed, stateless dialog body: a banner image with rounded top corners, then a bold title
 * and three body paragraphs, all read from app resources. The public composable only delegates to
 * the private one, and no parameters, state or callbacks pass between them.
 */
package `is`.abide.ui.newimpl.subscribe

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.composable.secondaryFontFamily

/**
 * Takes no arguments and keeps no state, so any action or dynamic text must be added here or in
 * DialogContent.
 */
@Composable
fun TrialEndWithNoPaymentScreen() {
    DialogContent()
}

@Composable
private fun DialogContent() {
    // Children stack top to bottom in source order, left-aligned; with no scroll modifier, content
    // taller than the given space cannot be scrolled.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The height is fixed at 240dp and FillBounds stretches the image to fill the full width,
        // so its aspect ratio is not kept; the two-value shape rounds only the top corners, and a
        // null description keeps screen readers from announcing it.
        Image(
            painterResource(R.drawable.trial_end),
            modifier = Modifier
                .height(240.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp, 8.dp)),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        Text(
            text = stringResource(id = R.string.subscribe_about_to_end),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 16.dp),
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontSize = 23.sp,
            fontWeight = FontWeight.W700,
            fontFamily = secondaryFontFamily,
        )

        // Chained paddings add up, giving 24 + 12 = 36dp on each side versus the title's 12dp;
        // each paragraph's 16dp bottom plus the next one's 16dp top gives a 32dp gap.
        Text(
            text = stringResource(id = R.string.subscribe_content_header),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            color = colorResource(id = R.color.neutral_text_low_contrast),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
        )

        Text(
            text = stringResource(id = R.string.subscribe_content_content),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            color = colorResource(id = R.color.neutral_text_low_contrast),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
        )

        // All three paragraphs share one style, so a change to one must be copied to the others to
        // keep them matching.
        Text(
            text = stringResource(id = R.string.subscribe_content_footer),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            color = colorResource(id = R.color.neutral_text_low_contrast),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
        )
    }
}
