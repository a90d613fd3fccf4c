/*
 * Supplies a low-emphasis "Not now" caption as content with a RowScope receiver, so it fits any
 * slot typed @Composable RowScope.() -> Unit.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Its font comes from the Proxima Nova regular resource at weight W400, not from MaterialTheme
 * typography, so theme changes never restyle it.
 */
internal val InterestConfirmationNotNowLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Not now",
        modifier = Modifier.padding(8.dp),
        color = colorResource(id = R.color.neutral_text_low_contrast),
        fontSize = 14.sp,
        fontFamily = FontFamily(
            Font(
                R.font.proxima_nova_regular,
                FontWeight.W400,
                FontStyle.Normal
            )
        )
    )
}
