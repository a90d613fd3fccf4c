/*
 * Builds the streak dashboard's Compose pieces. streaksListContent adds four lazy-list items in
 * this order: the plant animation with the current streak, a card of stats, the calendar for
 * selectedDates, and a card holding streaksCardContent. A missing Streaks object or a missing
 * count shows as zero throughout. The help icon and the switch change no state of their own. The
 * icon sets the shared showBottomSheet flag, and the switch calls uiState.onStreakChanged, which
 * leaves the caller to show the sheet and to pass a new isStreaksOn. The remaining functions
 * supply the back and share icons, the sheet's handle and body, and a preview built from a default
 * StreakDashboardUiState.
 */
package `is`.abide.ui.streak.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.confirmation.BottomSheetIndicator
import `is`.abide.ux.compose.theme.AppTheme
import java.time.LocalDate

/** The dashboard's list: the plant and streak count, the stats, the calendar and the on/off card. */
fun LazyListScope.streaksListContent(
    paddingValues: PaddingValues,
    cardsColor: Color,
    streaks: Streaks?,
    account: Account?,
    selectedDates: List<LocalDate>,
    isPremium: Boolean,
    context: Context,
    showBottomSheet: MutableState<Boolean>,
    isStreaksOn: Boolean,
    uiState: StreakDashboardUiState
) {
    item {
        // Only this first item takes the top padding from paddingValues; the items after it simply
        // follow it in the list.
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = paddingValues.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // growing receives the current streak as a float, or 0f when streaks or its count is
            // null; for example, a 12-day streak passes 12f.
            CustomRiveAnimationView(
                modifier = Modifier.size(200.dp),
                animation = R.raw.streaks_full_animation,
                growing = (streaks?.currentStreak ?: 0).toFloat()
            )
            // The format argument is the same current streak, falling back to 0, so the count and
            // the animation always agree.
            Text(
                text = stringResource(R.string.streak_day, streaks?.currentStreak ?: 0),
                color = AppTheme.colors.onBackground,
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly
            )
            Text(
                text = stringResource(R.string.streaks_finding_peace),
                color = AppTheme.colors.onBackground,
                fontSize = 16.sp,
                fontFamily = mainFontFamilly
            )
        }
    }
    item {
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            colors = CardDefaults.cardColors(containerColor = cardsColor)
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each stat falls back to 0 when either streaks or that field is null.
                StatText(stringResource(R.string.streaks_longest, streaks?.longestStreak ?: 0))
                StatText(stringResource(R.string.streaks_days_this_year, streaks?.daysListenedThisYear ?: 0))
            }
        }
    }
    // The calendar takes the dates to mark and the same card color as the stat cards.
    item { StreakCalendar(selectedDates, cardsColor) }
    item {
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            colors = CardDefaults.cardColors(containerColor = cardsColor)
        ) {
            // The on/off card gets the sheet flag and uiState, so its actions reach the caller's
            // state.
            streaksCardContent(showBottomSheet = showBottomSheet, isStreaksOn = isStreaksOn, uiState = uiState)
        }
    }
}

@Composable
private fun StatText(text: String) {
    Text(text = text, color = AppTheme.colors.onBackground, fontSize = 16.sp, fontFamily = mainFontFamilly)
}

/** "Use streaks" with its help icon (opens the info sheet) and the on/off switch. */
@Composable
fun streaksCardContent(showBottomSheet: MutableState<Boolean>, isStreaksOn: Boolean, uiState: StreakDashboardUiState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.streaks_use), color = colorResource(R.color.neutral_text_high_contrast))
            // Tapping the icon only sets showBottomSheet to true; closing the sheet is left to
            // whoever reads that state.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                contentDescription = null,
                modifier = Modifier.clickable { showBottomSheet.value = true },
                tint = Color(0xFF00A6A1)
            )
        }
        // The value passed to onCheckedChange is ignored, so the switch shows isStreaksOn until
        // the caller supplies a new value after onStreakChanged runs.
        Switch(checked = isStreaksOn, onCheckedChange = { uiState.onStreakChanged() }, modifier = Modifier.padding(end = 8.dp))
    }
}

@Composable
fun streaksBackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back", tint = AppTheme.colors.onBackground)
}

@Composable
fun streaksShareIcon(streaks: Streaks?, isOn: Boolean) {
    // rememberUpdatedState gives State objects that are refreshed on every recomposition, so
    // ShareIconContent keeps reading the latest streaks and on/off value through the same objects.
    ShareIconContent(rememberUpdatedState(streaks), rememberUpdatedState(isOn))
}

@Composable
fun streaksSheetDragHandle() = BottomSheetIndicator()

/** The info sheet: what streaks are, and the address for questions. */
@Composable
fun streaksSheetContent() {
    // The extra bottom padding keeps the link text clear of the sheet's lower edge.
    Column(modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 32.dp)) {
        StreakPragraph(title = R.string.streaks_title, description = R.string.streaks_off_desc)
        TextWithClickableLink()
    }
}

@Composable
fun streaksPreviewContent() {
    // The preview uses a default StreakDashboardUiState and a back action that does nothing, so it
    // runs without a view model.
    StreakDashboardScreenContent(uiState = StreakDashboardUiState(), onBack = {})
}
