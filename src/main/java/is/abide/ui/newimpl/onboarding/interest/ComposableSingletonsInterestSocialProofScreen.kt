/*
 * Supplies one composable lambda that draws the label of the continue button on the interest
 * social proof screen. The label is a white, centered, 16sp text from a string resource, padded
 * 8dp and stretched to the row width. Its style comes from the Material 2 theme's button
 * typography, while the text itself is a Material 3 Text.
 */
package `is`.abide.ui.newimpl.onboarding.interest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R

object ComposableSingletonsInterestSocialProofScreen {

  // Content of the continue button on the interest social proof screen.
  internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.button_continue),
        modifier = Modifier.padding(8.dp).fillMaxWidth(),
        color = Color.White,
        fontSize = 16.sp,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.button.copy(fontSize = 16.sp),
    )
  }
}
