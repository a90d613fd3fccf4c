/*
 * Renders a Material 3 button whose colours depend on isFollowing, using the app's colour
 * resources. When not following, the background and border share the primary action colour. When
 * following, it uses a neutral background with a medium-contrast border. A click forwards to
 * action.
 */
package `is`.abide.ui.composable.designlibrary

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun FollowButton(
    action: () -> Unit,
    text: String,
    isFollowing: Boolean,
) {
    val backgroundColor = colorResource(if (!isFollowing) R.color.primary_action_base else R.color.neutral_bg_level1)
    val contentColor = colorResource(if (!isFollowing) R.color.neutral_text_high_contrast_onDark else R.color.neutral_text_high_contrast)
    // When not following, the border matches the background and does not stand out. When
    // following, it outlines the neutral background in a separate colour.
    val borderColor = colorResource(if (!isFollowing) R.color.primary_action_base else R.color.neutral_text_medium_contrast_onDark)

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = contentColor
    )

    // The 1 dp border is drawn in both states, so the button keeps the same size when isFollowing
    // changes.
    val border = BorderStroke(1.dp, borderColor)

    Button(
        onClick = { action() },
        colors = buttonColors,
        border = border
    ) {
        Text(
            text = text,
            color = contentColor,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
