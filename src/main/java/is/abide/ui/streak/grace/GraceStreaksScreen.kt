/*
 * Builds a bottom-sheet style Compose screen from the streak state of StreakDashboardViewModel: a
 * title, two explanatory texts, a line with a computed date, and an animated panel with two
 * buttons. The streaks flow is collected as Compose state, so the date line and the animation's
 * growth value recompose whenever it emits. calculateDateFromLast takes the last entry of the
 * dates list, adds four days and passes the result to formatResultDate, which builds the English
 * weekday and month/day text. Leaving the screen is reported only through onMaybeLater, which the
 * text button calls directly and the primary button passes inside a callback to
 * getDailyMeditation.
 */
package `is`.abide.ui.streak.grace

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.confirmation.BottomSheetIndicator
import `is`.abide.ui.streak.confirmation.SlideInFromBottomWithBounce
import `is`.abide.ui.streak.dashboard.CustomRiveAnimationView
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ux.compose.theme.AppTheme

import java.util.Locale

/**
 * The viewModel default comes from the Compose viewModel() helper, so callers may supply only
 * onMaybeLater; the streak state and the meditation action are both read from its uiState.
 */
@Composable
fun GraceStreaksScree(
    viewModel: StreakDashboardViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    onMaybeLater: () -> Unit
) {
    // The collected value can be null before any streak data exists, which is why every read below
    // goes through safe calls.
    val state = viewModel.uiState.streaks.collectAsState()
    // Bottom arrangement pushes the whole stack to the lower edge of whatever height the container
    // gives, matching the sheet indicator placed first.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetIndicator()

        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            text = androidx.compose.ui.res.stringResource(id = `is`.abide.R.string.streak_grace_title),
            color = androidx.compose.ui.res.colorResource(id = `is`.abide.R.color.neutral_text_high_contrast),
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )

        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = androidx.compose.ui.res.stringResource(id = `is`.abide.R.string.streak_grace_first_text),
            color = androidx.compose.ui.res.colorResource(id = `is`.abide.R.color.neutral_text_low_contrast),
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )

        Text(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            text = androidx.compose.ui.res.stringResource(id = `is`.abide.R.string.streak_grace_second_text),
            color = androidx.compose.ui.res.colorResource(id = `is`.abide.R.color.neutral_text_low_contrast),
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp
        )

        // If the state or its dates is null, this Text is skipped along with its 86dp bottom
        // padding, so the panel moves up; an empty list still renders it, showing a single space.
        state.value?.dates?.let { dates ->
            Text(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 86.dp),
                text = calculateDateFromLast(dates),
                color = androidx.compose.ui.res.colorResource(id = `is`.abide.R.color.neutral_text_high_contrast),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        }
        SlideInFromBottomWithBounce(true) {
            Box(modifier = Modifier
                .wrapContentSize()
                .fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                // The painter is chosen from the theme on each composition, so switching between
                // light and dark swaps the background without other state.
                val imagePainter = androidx.compose.ui.res.painterResource(
                    id = if (AppTheme.colors.isLight()) {
                        `is`.abide.R.drawable.streaks_confirmation_bg
                    } else {
                        `is`.abide.R.drawable.streaks_confirmation_dark_bg
                    }
                )

                androidx.compose.foundation.Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp),
                    painter = imagePainter,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )

                // The negative 90dp offset lifts the animation so it overlaps above the top edge
                // of the 250dp background; growing is the current streak as a float, for example 7
                // becomes 7f, and 0f while no state has arrived.
                CustomRiveAnimationView(
                    modifier = Modifier
                        .size(width = 170.dp, height = 162.dp)
                        .offset(y = -(90).dp),
                    animation = `is`.abide.R.raw.streaks_full_animation,
                    growing = (state.value?.currentStreak ?: 0).toFloat()
                )

                // The 60dp top padding here plus the button's own 34dp top padding place the
                // primary button about 94dp below the top of the panel, below the overlapping
                // animation.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 60.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // When onMaybeLater runs after this click depends on how getDailyMeditation
                    // uses the callback it receives.
                    Button(
                        onClick = { viewModel.uiState.getDailyMeditation.invoke { onMaybeLater() } },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 34.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = androidx.compose.ui.res.colorResource(id = `is`.abide.R.color.primary_action_base)
                        ),
                        content = ComposableSingletonsGraceStreaksScreen.lambda1
                    )

                    TextButton(
                        onClick = { onMaybeLater() },
                        content = ComposableSingletonsGraceStreaksScreen.lambda2
                    )
                }
            }
        }
    }
}

/**
 * The list order decides the result: the last element is used, not the latest date. Entries must
 * match yyyy-MM-dd exactly, or LocalDate.parse throws DateTimeParseException. Adding four days
 * rolls over months and years, so the 29th of a 30-day month becomes the 3rd of the next month.
 */
fun calculateDateFromLast(dates: List<String>): String {

    if (dates.isEmpty()) {
        return " "
    }
    val lastDate = dates.last()
    // Define the date format
    val formatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // Four days after the last recorded date
    val date = java.time.LocalDate.parse(lastDate, formatter).plusDays(4)

    return formatResultDate(date)

}

/**
 * Weekday names always use English short forms, whatever the device locale. Month and day are not
 * zero-padded, so month 3, day 5 gives 3/5. The 3:00 AM time is fixed text and is not derived from
 * the date.
 */
fun formatResultDate(date: java.time.LocalDate): String {
    val dayName = date.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.ENGLISH)
    val monthName = date.monthValue
    val dayNumber = date.dayOfMonth
    return "$dayName, $monthName/$dayNumber at 3:00 AM"
}
