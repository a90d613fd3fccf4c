/*
 * Supplies the localized continue caption for a RowScope slot, in white with 8dp padding and 16sp
 * button typography.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import `is`.abide.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Text's explicit fontSize wins over the size in style, so changing only the style's copy would
 * leave the size at 16sp.
 */
internal val InterestScreenContinueLabel: @Composable RowScope.() -> Unit = {

    Text(
        text = stringResource(id = R.string.button_continue),
        modifier = Modifier.padding(8.dp),
        color = Color.White,
        fontSize = 16.sp,
        style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
    )
}
