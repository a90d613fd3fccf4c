/*
 * Draws one header row for a month calendar. It holds no state: the caller keeps currentMonth and
 * changes it in the previous and next callbacks.
 */
package `is`.abide.ux.compose.components.calendar.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The calendar's month and year between the buttons that page to the month before and after, on
 * the calendar's [color], in the surrounding content colour.
 */
@Composable
fun SimpleCalendarTitle(
    currentMonth: YearMonth,
    color: Color,
    goToPrevious: () -> Unit,
    goToNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the buttons to the edges with the title between them; the background comes
    // before the padding, so the colour also fills the padded edges.
    Row(
        modifier = modifier.fillMaxWidth().background(color).padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = goToPrevious) {
            // These content descriptions are fixed English text, while the month name follows the
            // device locale.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Previous month")
        }
        // The month name follows the device's default locale, and the year is added after a space
        // in every locale.
        Text(
            text = currentMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + currentMonth.year,
        )
        // goToNext is passed straight through; the title changes only when the caller updates
        // currentMonth.
        IconButton(onClick = goToNext) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Next month")
        }
    }
}
