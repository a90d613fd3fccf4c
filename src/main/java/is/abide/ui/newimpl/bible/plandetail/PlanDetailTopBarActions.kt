/*
 * Draws a top-bar overflow button: a round, dimmed "more" icon that opens a dropdown holding the
 * plan menu items. One remembered boolean drives the menu. A click on the icon sets it true, and
 * both the menu's dismiss request and the onDismiss callback handed to the items set it false. The
 * plan state, share callback and UI state pass straight through to PlanDetailMenuItems.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.ui.streak.dashboard.clickable

/**
 * Holds only its inputs. Callers may build a new instance on every recomposition, so anything that
 * must outlive recomposition is not kept as a field.
 */
internal class PlanDetailTopBarActions(
    private val planState: State<ExtendedPlan?>,
    private val onShare: (String) -> Unit,
    private val uiState: PlanDetailUiState,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Kept with remember rather than as a field so the open/closed flag survives recomposition
        // and a freshly built instance. It starts closed.
        val showPlanOptions = remember { mutableStateOf(false) }

        // Plan options
        Box(contentAlignment = Alignment.TopStart) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.2f))
                    .clickable { showPlanOptions.value = true },
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    imageVector = Icons.Default.MoreHoriz,
                    contentDescription = "More options",
                    modifier = Modifier.padding(4.dp),
                    tint = Color.White,
                )
            }

            // Sharing a Box with the button anchors the menu to it at the top-start corner. The
            // menu shows only while the flag is true.
            DropdownMenu(
                expanded = showPlanOptions.value,
                onDismissRequest = { showPlanOptions.value = false },
                modifier = Modifier.background(colorResource(R.color.neutral_bg_level2)),
            ) {
                // The items get their own close callback so choosing one can hide the menu.
                // Otherwise it closes only on an outside tap or back press.
                PlanDetailMenuItems(
                    planState = planState,
                    onShare = onShare,
                    uiState = uiState,
                    onDismiss = { showPlanOptions.value = false }
                )
            }
        }
    }

}
