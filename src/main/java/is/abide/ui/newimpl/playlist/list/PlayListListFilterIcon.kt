/*
 * Draws a 16 dp filter icon whose look is chosen by a shared boolean state, so changing that state
 * elsewhere redraws it.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R

@Composable
internal fun PlayListListFilterIcon(showBlueIcon: MutableState<Boolean>) {
    // Reading value here subscribes this composable to the state; true picks the filled drawable
    // tinted with the primary action color.
    if (showBlueIcon.value) {
        Icon(
            painter = painterResource(R.drawable.ic_library_filter_fill),
            contentDescription = "Filter",
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.primary_action_base)
        )
    } else {
        // False uses the outline drawable in the high-contrast text color, with the same size and
        // description.
        Icon(
            painter = painterResource(R.drawable.ic_library_filter),
            contentDescription = "Filter",
            modifier = Modifier.size(16.dp),
            tint = colorResource(R.color.neutral_text_high_contrast)
        )
    }
}
