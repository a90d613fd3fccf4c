/*
 * Supplies the localized continue caption for a RowScope slot, in bold and the primary action
 * color, over body1.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * It sets no padding, so any space around the text must come from the enclosing container.
 */
internal val InterestScreenBoldContinueLabel: @Composable RowScope.() -> Unit = {

    Text(
        text = stringResource(id = R.string.button_continue),
        color = colorResource(id = R.color.primary_action_base),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body1
    )
}
