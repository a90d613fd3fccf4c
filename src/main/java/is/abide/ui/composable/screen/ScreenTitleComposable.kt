/*
 * Draws a full-width screen heading: the title in bold 34sp text, aligned top-left in a column
 * painted with the level-1 neutral background colour.
 */
package `is`.abide.ui.composable.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun ScreenTitleComposable(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so any padding the caller passes sits
    // outside the painted background rather than inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.neutral_bg_level1)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the text gets the 8dp horizontal padding, so the title is inset from the edges
        // while the background band still spans the full width.
        Text(title,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = colorResource(R.color.neutral_text_high_contrast),
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamilly
        )
    }
}

@Preview
@Composable
private fun Preview()
{
    // Renders with a fixed sample title for the IDE preview; being private, it is not callable
    // from other files.
    ScreenTitleComposable(title = "Bible")
}
