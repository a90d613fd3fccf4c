/*
 * Draws the history list: a top bar with a back button above a lazy column with one row per
 * history item. Each row shows the play date split into month and day, the cover, the title, the
 * kind, and a heart when the item's id is in the favourite set. Whenever the last row is composed,
 * the screen calls onEndReached to ask for more. Row taps go to the caller with the tapped item.
 */
package `is`.abide.ui.newimpl.personalhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.ux.compose.theme.AppTheme

/**
 * One history row: the play date (month over day), the cover, the title and its kind, and a
 * heart for a favourite.
 */
@Composable
fun HistoryItemByDate(
    reference: String,
    historyType: String,
    thumb: String?,
    month: String,
    day: String,
    isFavorite: Boolean,
    onItemClick: () -> Unit
) {
    // The whole row takes taps. Padding comes after clickable, so the padded margin is part of the
    // tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onItemClick() }.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Month sits above day. Both come from PersonalHistoryDates and are empty for a time that
        // does not parse, which leaves this column blank.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(month, fontSize = 12.sp, color = AppTheme.colors.onSurfaceVariant)
            Text(day, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = AppTheme.colors.onBackground)
        }
        AsyncImage(model = thumb, contentDescription = null, modifier = Modifier.size(56.dp))
        // weight(1f) gives the text column whatever width the date, cover and heart leave, so a
        // long title cannot push the heart out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(reference, fontWeight = FontWeight.Medium, color = AppTheme.colors.onBackground)
            Text(historyType, fontSize = 12.sp, color = AppTheme.colors.onSurfaceVariant)
        }
        // Rows that are not favourites get no heart and no placeholder, so their text column is
        // wider.
        if (isFavorite) Icon(painterResource(R.drawable.ic_favorite_active), contentDescription = "Favorite")
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PersonalHistoryScreen(
    items: List<HistoryItemModel>,
    favoriteIds: Set<String>,
    onBack: () -> Unit,
    onItemClick: (HistoryItemModel) -> Unit,
    onEndReached: () -> Unit
) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.history_title)) },
            navigationIcon = { IconButton(onClick = onBack, content = lambda1) }
        )
    }) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // onEndReached runs while the last row composes, and again on every recomposition of
            // that row. loadPage's busy flag and the null next link keep these repeats from piling
            // up requests. For example, with 20 items, composing index 19 asks for the next page.
            itemsIndexed(items) { index, item ->
                if (index == items.lastIndex) onEndReached()
                // A missing play time becomes the empty string, which does not parse, so month and
                // day show empty.
                val at = item.occurredAt ?: ""
                HistoryItemByDate(
                    reference = item.title ?: "",
                    historyType = item.kind ?: "",
                    thumb = item.coverImageUrl,
                    month = PersonalHistoryDates.month(at),
                    day = PersonalHistoryDates.day(at),
                    isFavorite = item.id in favoriteIds,
                    onItemClick = { onItemClick(item) }
                )
            }
        }
    }
}
