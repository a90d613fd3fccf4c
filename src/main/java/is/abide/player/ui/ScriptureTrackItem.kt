/*
 * Renders a guide track's scripture text as one lazy-list item, scaled by a font-size multiplier.
 * transcriptHeader wraps the plain index in rememberUpdatedState and passes that State to
 * ScriptureTrackItem, which reads its value while composing. When the track is null, has no
 * scripture text or the text is empty, nothing is emitted.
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
import `is`.abide.repository.api.model.GuideTrack

@Composable
private fun LazyItemScope.ScriptureTrackItem(
  guideTrack: GuideTrack?,
  fontSizes: Map<Int, Double>,
  fontSizeMultiplierIndex: State<Int>
) = guideTrack?.scriptureText?.takeIf {
    // An empty string is treated like a missing one, so no blank padded Text is composed.
    it.isNotEmpty()
  }?.run {
    // A multiplier of 1.2 gives 20.4sp text on a 22.8sp line height; an index missing from
    // fontSizes falls back to 1.0, which gives 17sp on 19sp.
    Text(
      text = this,
      modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 10.dp),
      color = colorResource(id = R.color.neutral_text_medium_contrast),
      textAlign = TextAlign.Left,
      // Font size and line height scale with the selected multiplier.
      style = MaterialTheme.typography.titleMedium.copy(
          fontSize = ((fontSizes[fontSizeMultiplierIndex.value]
              ?: 1.0) * 17.0).sp,
          lineHeight = ((fontSizes[fontSizeMultiplierIndex.value]
              ?: 1.0) * 19.0).sp
        )
    )
  }.let { }

/** The scripture screen's header item: the track's scripture text at the chosen font size. */
@Composable
internal fun LazyItemScope.transcriptHeader(
  guideTrack: GuideTrack?,
  fontSizes: Map<Int, Double>,
  fontSizeMultiplierIndex: Int
) = ScriptureTrackItem(guideTrack, fontSizes, rememberUpdatedState(fontSizeMultiplierIndex))
