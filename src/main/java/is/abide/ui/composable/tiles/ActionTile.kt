/*
 * Renders a tappable card tile with a title, a description and a right-aligned button, all wired
 * to one onCLick callback. The Card supplies the background and content colours, and a padded
 * Column stacks the two texts above the button row. Both the column and the button call the same
 * lambda, so a tap anywhere in the padded area or on the button has the same effect.
 */
package `is`.abide.ui.composable.tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.designlibrary.RoundedButton
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun ActionTile(title: String, description: String, buttonTitle: String, onCLick: () -> Unit) {
    val paddingEnd = 8.dp
    val padding = Modifier.padding(8.dp)

    // Modifiers passed to Card apply outside its surface, so the end padding leaves an 8dp gap
    // after the visible card. The width follows the content's maximum intrinsic width.
    Card(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .padding(end = paddingEnd)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.bible_chapters),
            contentColor = colorResource(R.color.primary_action_constant_onDark)
        )
    ) {
        // Padding comes before clickable, so the outer 8dp ring is not part of the touch target.
        Column(
            modifier = padding
                .clickable(onClick = onCLick),
        ) {
            // The column's 8dp plus this 8dp horizontal padding places the text 16dp from the card
            // edge.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp, 4.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = mainFontFamilly
            )
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp, 4.dp),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = mainFontFamilly
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Receives the same onCLick as the column, so the callback runs whether the button
                // or the surrounding text is tapped.
                RoundedButton(
                    onCLick,
                    buttonTitle,
                    true,
                    colorResource(R.color.primary_action_constant_onDark),
                    Color.Black,
                    false,
                    Modifier.padding(top = 16.dp, bottom = 8.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The trailing empty lambda fills onCLick, so taps do nothing in the preview.
    ActionTile(
        "Listen to the Bible",
        "Listen to any chapter of the Bible and follow along with the text.",
        "Select a Chapter"
    ) { }
}
