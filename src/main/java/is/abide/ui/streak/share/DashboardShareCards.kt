/*
 * Renders the stats on the dashboard share card, all in one shared text style. The first two cards
 * read the longest streak and the days listened this year from Streaks, showing 0 when a value is
 * null. The third shows the totalPlayed count passed in by its caller.
 */
package `is`.abide.ui.streak.share

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly

/** The dashboard share card's three stat cards: longest streak, days this year, meditations played. */
@Composable
fun DashboardShareCardOne(streaks: Streaks) = ShareStat(stringResource(R.string.streaks_longest, streaks.longestStreak ?: 0))

@Composable
fun DashboardShareCardTwo(streaks: Streaks) = ShareStat(stringResource(R.string.streaks_days_this_year, streaks.daysListenedThisYear ?: 0))

@Composable
fun DashboardShareCardThree(streaks: Streaks, totalPlayed: Int) = ShareStat(stringResource(R.string.streaks_total_played, totalPlayed))

@Composable
private fun ShareStat(text: String) {
    // The color is fixed here rather than taken from AppTheme, so these stats do not follow the
    // theme.
    Text(
        text = text,
        modifier = Modifier.padding(8.dp),
        color = Color(0xFF055E64),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = mainFontFamilly
    )
}
