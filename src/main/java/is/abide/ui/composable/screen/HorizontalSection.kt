/*
 * Lays out a full-width section on a neutral background: a header row with the title and, when
 * requested, a tappable view-all label, followed by whatever content the caller supplies. The
 * preview renders it with an empty content slot.
 */
package `is`.abide.ui.composable.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

/**
 * onSeeAll defaults to a no-op, so callers that pass showSeeAll = false can leave it out.
 */
@Composable
fun HorizontalSection(
    title: String,
    showSeeAll: Boolean,
    onSeeAll: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.neutral_bg_level1)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With both texts shown, the weights 2f and 1f split the row's width two to one; when
            // the label is hidden, the title is the only weighted child and takes the whole row.
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp).weight(2f),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 19.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                lineHeight = 23.sp
            )
            if (showSeeAll) {
                Text(
                    text = stringResource(id = R.string.view_view_all),
                    modifier = Modifier.clickable { onSeeAll() }.padding(horizontal = 4.dp, vertical = 4.dp).weight(1f),
                    color = colorResource(id = R.color.primary_action_base),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.End
                )
            }
        }
        // Content goes below the header inside the same column and background, and no padding is
        // added around it here.
        content()
    }
}

@Preview
@Composable
private fun Preview() {
    // With empty content, the preview shows only the header row.
    HorizontalSection(
        title = "Daily Bible Readings",
        showSeeAll = true,
        onSeeAll = {},
        content = {
        }
    )
}
