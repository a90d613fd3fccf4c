/*
 * Renders the two share cards for a user's streak, either from a dashboard or from a milestone
 * confirmation. Both composables turn the nullable current streak into a day count, treating null
 * as 0, and look up a MilestoneData entry from it. That entry supplies the share artwork and, on
 * the confirmation card, the scripture text and its reference. The dashboard card adds a column of
 * three stat cards fed by the same Streaks object, plus a separate total-played count.
 */
package `is`.abide.ui.streak.share

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.confirmation.MilestoneData

/**
 * Lays out a fixed 300dp card split into two weighted columns, 6 to 5. A Row with weighted
 * children fills its available width, so about 163.6dp goes to the headline and artwork column and
 * about 136.4dp to the stat column.
 */
@Composable
fun DashboardShareScreenContent(
    streaks: Streaks,
    totalPlayed: Int
) {
    // A null streak falls back to 0 here and again in the headline text below, so the chosen
    // artwork and the printed day count always come from the same number.
    val milestone = MilestoneData.getMilestoneByDays(streaks.currentStreak ?: 0)
    val cardBackgroundColor = CardDefaults.cardColors(containerColor = Color(0xFFCCE6DE))
    Card(
        modifier = Modifier.width(300.dp),
        colors = cardBackgroundColor
    ) {
        // The Row has no sizing of its own. Its width comes from the card's 300dp, and the weights
        // divide it between the columns.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // first cloumn
            Column(
                modifier = Modifier
                    .weight(6f)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The inner Column groups the two texts, so SpaceBetween on the outer column
                // separates this block from the milestone image as a single unit.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The day count is formatted into the streak_day string. IntrinsicSize.Max
                    // sizes the text to its widest unwrapped line, and maxLines caps it at two
                    // lines.
                    Text(
                        text = stringResource(id = R.string.streak_day, streaks.currentStreak ?: 0),
                        modifier = Modifier
                            .width(IntrinsicSize.Max)
                            .padding(top = 8.dp),
                        color = Color(0xFF055E64),
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                        maxLines = 2
                    )
                    // Explicit parameters on a Material3 Text take precedence over the matching
                    // fields in style. The Thin weight passed directly therefore wins over the
                    // Normal weight set inside the TextStyle.
                    Text(
                        text = stringResource(id = R.string.streaks_finding_peace),
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color(0xFF191D23),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = mainFontFamilly,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = mainFontFamilly
                        )
                    )
                }
                // FillBounds stretches the milestone artwork to exactly 170 by 140dp and ignores
                // the image's own aspect ratio.
                Image(
                    modifier = Modifier
                        .padding(top = 16.dp, end = 16.dp)
                        .size(width = 170.dp, height = 140.dp),
                    painter = painterResource(id = milestone.shareImage),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
            // second column
            Column(
                modifier = Modifier
                    .weight(5f)
                    .padding(top = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The first of three stat cards stacked in the narrower column. Each fills the
                // column width on the same background and draws one of the DashboardShareCard
                // composables.
                Card(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFAFBFC))
                ) {
                    DashboardShareCardOne(streaks = streaks)
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFAFBFC))
                ) {
                    // Vertical padding on this middle card gives the gap above and below it, so
                    // the first and third cards only pad on their outer sides.
                    DashboardShareCardTwo(streaks = streaks)
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFFAFBFC))
                ) {
                    // Only this third card receives totalPlayed. The other two work from the
                    // Streaks object alone.
                    DashboardShareCardThree(
                        streaks = streaks,
                        totalPlayed = totalPlayed
                    )
                }
                // A small fixed 50 by 16dp brand mark sits under the stats, aligned to the end by
                // the column's End alignment.
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp)
                        .size(width = 50.dp, height = 16.dp),
                    painter = painterResource(id = R.drawable.ic_abide_streaks_share),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Picks between two presentations based on the milestone reached. A 365-day milestone gets a
 * single static image, and every other milestone gets a card with a headline, scripture and
 * artwork.
 */
@Composable
fun ConfirmationShareScreenContent(
    streaks: Streaks
) {
    val milestone = MilestoneData.getMilestoneByDays(streaks.currentStreak ?: 0)
    // Equality against DAY_365 means only that exact milestone takes this branch. In this branch
    // no streak text or scripture is drawn, only the fixed 330 by 530dp share_confirmation
    // drawable.
    if (milestone == MilestoneData.DAY_365) {
        Image(
            modifier = Modifier.size(width = 330.dp, height = 530.dp),
            painter = painterResource(id = R.drawable.share_confirmation),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    } else {
        val cardBackgroundColor = CardDefaults.cardColors(containerColor = Color(0xFFFAFBFC))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .width(330.dp),
            colors = cardBackgroundColor
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // maxLines = 1 keeps the formatted day headline on a single line above the
                // scripture.
                Text(
                    text = stringResource(
                        id = R.string.streak_day_confirmation_share,
                        streaks.currentStreak ?: 0
                    ),
                    color = Color(0xFF055E64),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = mainFontFamilly,
                    textAlign = androidx.compose.ui.text.style.TextAlign.Start,
                    maxLines = 1
                )
                // A 19sp line height against an 18sp font keeps multi-line scripture tightly
                // spaced. The vertical padding separates it from the headline and the reference.
                Text(
                    text = milestone.scripture,
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = Color(0xFF4B5768),
                    fontSize = 18.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = mainFontFamilly,
                    lineHeight = 19.sp
                )
                Text(
                    text = milestone.reference,
                    color = Color(0xFF4B5768),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = mainFontFamilly
                )
                // Both children carry weight 1f, so the logo box and the milestone artwork each
                // get half of the row's width. Bottom alignment lines up their lower edges.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Wrapping the logo in a weighted Box lets the logo keep its own 96 by 28dp
                    // size inside its half of the row.
                    Box( modifier = Modifier.weight(1f)) {
                        Image(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .size(width = 96.dp, height = 28.dp),
                            painter = painterResource(id = R.drawable.ic_abide_streaks_share),
                            contentDescription = null
                        )
                    }
                    // Unlike the dashboard artwork, this image keeps the default content scale
                    // rather than FillBounds.
                    Image(
                        modifier = Modifier
                            .padding(top = 16.dp, end = 16.dp)
                            .weight(1f)
                            .size(width = 162.dp, height = 142.dp),
                        painter = painterResource(id = milestone.shareImage),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
