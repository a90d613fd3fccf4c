/*
 * Holds three stateless Compose pieces of the achievements list: an explanatory card, a titled
 * divider that opens the badge grid, and a tooltip bubble with a small arrow. They draw only on
 * resource strings, colours and fonts, so each one recomposes purely from its arguments.
 */
package `is`.abide.ui.newimpl.achievement.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/** The card above the badges: what achievements are and why they matter. */
@Composable
fun DailyStreakCard(modifier: Modifier = Modifier) {
    // Modifier order matters here. The top padding comes before clip and background, so that gap
    // stays transparent. The last padding(16.dp) lies inside the rounded fill. Moving a padding
    // across background changes which area is coloured.
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp).clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.neutral_bg_level2)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon is decorative, so a null content description leaves screen readers to read the
        // two texts.
        Image(painterResource(R.drawable.ic_streak), contentDescription = null, modifier = Modifier.size(48.dp))
        Column {
            Text(
                stringResource(R.string.what_are_achievements_title), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly, color = colorResource(R.color.neutral_text_high_contrast)
            )
            Text(
                stringResource(R.string.what_are_achievements_description), fontSize = 14.sp,
                fontFamily = mainFontFamilly, color = colorResource(R.color.neutral_text_medium_contrast)
            )
        }
    }
}

/** The line that opens the badge grid, titled with why achievements matter. */
@Composable
fun MilestenseLine() {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            stringResource(R.string.why_are_achievements_important_title), fontSize = 14.sp, fontWeight = FontWeight.W600,
            fontFamily = mainFontFamilly, color = colorResource(R.color.neutral_text_low_contrast)
        )
        // An empty 8dp box serves as the spacer between the title and the divider.
        Box(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = colorResource(R.color.neutral_outline_low_contrast))
    }
}

/** Where the arrow of a tooltip points from its bubble. */
enum class AlignTooltipOn { BOTTOM_LEFT }

/** A tooltip bubble with its text, its arrow at the given side. */
@Composable
fun SimpleTooltipWithRichText(modifier: Modifier = Modifier, tooltipText: String, toolTipAlignment: AlignTooltipOn) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Clipping before background rounds the fill, and the padding applied after it spaces the
        // text inside the bubble.
        Text(
            tooltipText,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(colorResource(R.color.neutral_fg_emphasis))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = colorResource(R.color.white), fontSize = 14.sp, fontFamily = mainFontFamilly
        )
        // AlignTooltipOn has BOTTOM_LEFT as its only value and the parameter is non-null, so this
        // branch always runs and the arrow is always drawn.
        if (toolTipAlignment == AlignTooltipOn.BOTTOM_LEFT) {
            // The arrow is a 12 by 6 dp box in the bubble's colour with rounded bottom corners. It
            // is inset 16dp from the start and stacked under the text, and the Column's Start
            // alignment keeps it at the left edge.
            Box(
                Modifier.padding(start = 16.dp).size(12.dp, 6.dp)
                    .background(colorResource(R.color.neutral_fg_emphasis), RoundedCornerShape(bottomStart = 6.dp, bottomEnd = 6.dp))
            )
        }
    }
}
