/*
 * Holds two composable button-label lambdas as object properties, so each call site reuses the
 * same lambda instance. The create label uses Material Text, and the cancel label uses Material3
 * Text through an import alias.
 */
package `is`.abide.ui.newimpl.playlist.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import androidx.compose.material3.Text as Material3Text

object AddPlaylistBottomSheetSingletons {
    /**
     * The `RowScope` receiver fits a button's content slot. Both the explicit `fontSize` and the
     * copied button style set 16 sp.
     */
    val lambda556460416: @Composable ((RowScope.() -> Unit)) = {
        Text(
            text = stringResource(id = R.string.create_text),
            modifier = Modifier.padding(8.dp),
            color = Color.White,
            fontSize = 16.sp,
            style = MaterialTheme.typography.button.copy(fontSize = 16.sp)
        )
    }

    /**
     * The colour comes from a resource, while the create label hard-codes white.
     */
    val lambda1172829914: @Composable ((RowScope.() -> Unit)) = {
        Material3Text(
            text = stringResource(R.string.cancel),
            color = colorResource(id = R.color.primary_action_base),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 17.sp,
        )
    }
}
