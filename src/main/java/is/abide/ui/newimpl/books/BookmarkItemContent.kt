/*
 * Renders one bookmark row of a lazy list as a composable function object that is invoked with the
 * item scope and an index. It looks up the bookmark by index, skips it when it has no id, and
 * builds a remembered click handler. The handler reads the shared selection flag and selected-id
 * list: in selection mode it toggles this bookmark's id, otherwise it navigates to the bookmark's
 * progression and then dismisses. The row shows a check indicator in selection mode, then the
 * title, position and humanized creation date, and ends with a divider.
 */
package `is`.abide.ui.newimpl.books

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import `is`.abide.R
import `is`.abide.api.model.JSONDate
import `is`.abide.api.model.Bookmark
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.utils.Duration

private class BookmarkItemContent(
  private val filteredBookmarks: List<Bookmark>,
  private val uiState: BooksUiState,
  private val onDismiss: () -> Unit,
  private val isSelecting: MutableState<Boolean>,
  private val selectedBookmarkIds: SnapshotStateList<String>
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(
    itemScope: LazyItemScope,
    index: Int,
  ) {
    val item = filteredBookmarks[index] ?: return
    // A bookmark without an id emits nothing, not even its divider, because selection is keyed by
    // that id.
    val findItemByCfi = item.id ?: return
    // The handler is keyed on the item and callbacks only. The selection flag and list are state
    // holders read when the click fires, so the handler acts on the current mode and set without
    // being rebuilt.
    val highlight: () -> Unit =
      remember(findItemByCfi, item, uiState, onDismiss) {
        {
          if (isSelecting.value) {
            // toggle selection
            if (selectedBookmarkIds.contains(findItemByCfi)) {
              selectedBookmarkIds.remove(findItemByCfi)
            } else {
              selectedBookmarkIds.add(findItemByCfi)
            }
          } else {
            // run navigation when not in selection mode
            item.totalProgression?.let { cfi ->
              Log.wtf("JAAC", Gson().toJson(item))
              val value = cfi
              uiState.onNavigateToProgress(value)
              onDismiss()
            }
          }
        }
      }

    Row(
      modifier = Modifier.fillMaxWidth().clickable(onClick = highlight).padding(vertical = 10.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Reading isSelecting during composition makes the row recompose when the mode changes,
        // adding or removing the indicator and its 12dp gap.
        if (isSelecting.value) {
          val isSelected = selectedBookmarkIds.contains(findItemByCfi)
          Icon(
            imageVector =
              if (isSelected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
            contentDescription = null,
            tint =
              colorResource(
                if (isSelected) R.color.neutral_text_high_contrast
                else R.color.neutral_text_low_contrast
              )
          )
          Spacer(modifier = Modifier.width(12.dp))
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
          ) {
            // A missing title renders as empty text. The title may wrap to two lines, while the
            // position stays on one line at the far end of the row.
            Text(
              modifier = Modifier,
              text = item.title ?: "",
              color = colorResource(R.color.neutral_text_high_contrast),
              style = AppTypography.bodyMediumStrong,
              maxLines = 2
            )

            Text(
              modifier = Modifier,
              text = item.position.toString(),
              color = colorResource(R.color.neutral_text_low_contrast),
              style = AppTypography.bodyMediumStrong,
              maxLines = 1
            )
          }
          Text(
            modifier = Modifier,
            text = humanizeDate(item.createdAt ?: "2025-01-01"),
            color = colorResource(R.color.neutral_text_low_contrast),
            style = AppTypography.bodyMediumStrong,
            maxLines = 1
          )
        }
      }
      Spacer(modifier = Modifier.width(8.dp))
    }
    HorizontalDivider(
      thickness = 1.dp,
      color = colorResource(R.color.outline_color)
    )
  }
}

/** A bookmark's creation date (ISO 8601) as a time relative to now, such as "2 days ago". */
private fun humanizeDate(date: String): String = Duration(JSONDate(date)).toString()
