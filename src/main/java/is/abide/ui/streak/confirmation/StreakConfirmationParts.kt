/*
 * Parts of the streak confirmation sheet in Compose: the day count, the week row with its opt-in
 * card and help sheet, the bottom actions, and the switch that turns streaks on or off. Plain
 * values from callers are wrapped with rememberUpdatedState before they reach the card and action
 * holders, so those holders read the latest value on each recomposition. The help sheet's
 * visibility is one MutableState that DaysRow shares between the card and StreaksBottomSheet. Both
 * the switch and streaksToggleHandler call uiState.onStreakChanged on the view model.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ui.streak.dashboard.StreaksBottomSheet
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The streak count under the plant. */
@Composable
fun RiveStreakContent(streaks: Streaks?) {
    // A null streak shows as day 0.
    Text(
        text = stringResource(R.string.streak_day, streaks?.currentStreak ?: 0),
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        color = AppTheme.colors.onBackground,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = mainFontFamilly,
        textAlign = TextAlign.Center
    )
}

/** This week's days with their checks, and the opt-in card while the streak is new. */
@Composable
fun DaysRow(
    daysOfTheWeek: List<LocalDate>,
    formatter: DateTimeFormatter,
    streaks: Streaks?,
    showSheet: Boolean,
    enableStreaks: Boolean,
    model: StreakDashboardViewModel
) {
    // The state is seeded from showSheet only on the first composition; later changes to the
    // argument are ignored, and from then on the sheet opens and closes through this state alone.
    val sheet = remember { mutableStateOf(showSheet) }
    Column {
        DaysConfirmationCardContent(
            rememberUpdatedState(daysOfTheWeek), formatter, rememberUpdatedState(streaks), sheet,
            rememberUpdatedState(enableStreaks), model
        ).apply { Content() }
    }
    // The sheet is placed after the Column, outside the card's layout. Dismissing it sets the
    // shared state to false, and the card reads that same state.
    StreaksBottomSheet(showBottomSheet = sheet.value, onDismiss = { sheet.value = false })
}

@Composable
fun BottomActions(streaks: Streaks?, onShare: (Streaks) -> Unit, onComplete: () -> Unit) {
    // Only streaks is wrapped; the two callbacks are passed on as given.
    StreaksConfirmationActions(rememberUpdatedState(streaks), onShare, onComplete)
}

/** Switches streaks on or off; the screen's animation is not replayed for the change. */
fun streaksToggleHandler(model: StreakDashboardViewModel, shouldAnimate: Boolean): (Boolean) -> Unit = {
    model.uiState.onStreakChanged()
}

@Composable
fun RowScope.streaksConfirmationButtonLabel() = StreakConfirmationButtonLabels.lambda_1(this)

/** "Use streaks" with its help icon and the on/off switch. */
@Composable
fun ConfirmationSheetContent(showSheet: MutableState<Boolean>, enableStreaks: State<Boolean>, viewModel: StreakDashboardViewModel) {
    // SpaceBetween pushes the label group to the start of the full-width row and the switch to its
    // end.
    Row(
        modifier = Modifier.padding(8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.streaks_use), color = colorResource(R.color.neutral_text_high_contrast))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = ShowSheetOnClick(showSheet)),
                tint = Color(0xFF00A6A1)
            )
        }
        // The callback's boolean is dropped. The switch shows enableStreaks.value, so it moves
        // only once that state changes.
        Switch(checked = enableStreaks.value, onCheckedChange = { viewModel.uiState.onStreakChanged() })
    }
}

@Composable
internal fun ColumnScope.StreakCardContent(
    daysOfTheWeek: State<List<LocalDate>>,
    formatter: DateTimeFormatter,
    streaks: State<Streaks?>,
    showSheet: MutableState<Boolean>,
    enableStreaks: State<Boolean>,
    viewModel: StreakDashboardViewModel
) {
    // Builds the same card that DaysRow builds, for callers that already hold State values and a
    // shared sheet state.
    DaysConfirmationCardContent(daysOfTheWeek, formatter, streaks, showSheet, enableStreaks, viewModel).apply { Content() }
}
