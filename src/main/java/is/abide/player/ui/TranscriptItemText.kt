/*
 * Renders one transcript item as a lazy-list text row, scaled by a font-size multiplier.
 * transcriptItemContent builds the item lambda: for each item it finds the item's index with
 * indexOf and passes the full list plus that index to TranscriptItemText, which reads the item
 * back by index. The multiplier index goes through rememberUpdatedState, so the row reads it as
 * State. An item whose prefix is null renders nothing at all.
 */
package `is`.abide.player.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.repository.api.model.TranscriptItem

/**
 * The item is re-read from transcriptItems by index, so index must lie within the list or the
 * lookup throws.
 */
@Composable
private fun LazyItemScope.TranscriptItemText(
  index: Int,
  transcriptItems: List<TranscriptItem>,
  fontSizes: Map<Int, Double>,
  fontSizeMultiplierIndex: State<Int>
) = transcriptItems[index].prefix?.run {
    // With prefix "3" the row shows turnSuperscript's form of "3", a space, then the text; an
    // empty prefix shows the text alone, with null text becoming an empty string. An index missing
    // from fontSizes falls back to 1.0, giving 17sp on a 19sp line.
    Text(
      // A non-empty prefix (verse number) is shown as superscript before the text.
      text = if (isNotEmpty()) "${turnSuperscript(this)} ${transcriptItems[index].text}" else transcriptItems[index].text
      .orEmpty(),
      modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 10.dp),
      color = colorResource(id = R.color.neutral_text_medium_contrast),
      textAlign = TextAlign.Left,
      style = MaterialTheme.typography.titleMedium.copy(
          fontSize = ((fontSizes[fontSizeMultiplierIndex.value]
              ?: 1.0) * 17.0).sp,
          lineHeight = ((fontSizes[fontSizeMultiplierIndex.value]
              ?: 1.0) * 19.0).sp
        )
    )
  }.let { }

/**
 * The item content of the scripture screen's transcript list: each item renders through
 * TranscriptItemText at its place in the list, at the chosen font size.
 */
internal fun transcriptItemContent(
  transcriptItems: List<TranscriptItem>,
  fontSizes: Map<Int, Double>,
  fontSizeMultiplierIndex: Int
): @Composable LazyItemScope.(TranscriptItem) -> Unit = { item ->
  TranscriptItemText(transcriptItems.indexOf(item), transcriptItems, fontSizes, rememberUpdatedState(fontSizeMultiplierIndex))
}
