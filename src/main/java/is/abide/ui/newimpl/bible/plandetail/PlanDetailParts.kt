/*
 * Pieces used by PlanDetailScreen's top bars, overflow menu and plan card. The menu and the action
 * buttons read the plan's state string through PlanState.fromString and pick what to offer from
 * it. Taps go out through callbacks or PlanDetailUiState; none of this code changes the plan
 * itself.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `is`.abide.api.model.bible.plans.ExtendedPlan

/** The transparent bar over the cover has no title. */
@Composable
internal fun PlanDetailTitle() {
}

/**
 * Uses the same icon content, PlanDetailScreenLambdas.lambda72177785, as PlanInfoBackButton; the
 * caller decides what onBack does.
 */
@Composable
internal fun PlanDetailNavigationIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) { PlanDetailScreenLambdas.lambda72177785() }
}

@Composable
internal fun PlanInfoBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) { PlanDetailScreenLambdas.lambda72177785() }
}

/** The overflow menu: share, save or unsave, start over, and the plan's info. */
@Composable
internal fun PlanDetailMenuItems(
    planState: State<ExtendedPlan?>,
    onShare: (String) -> Unit,
    uiState: PlanDetailUiState,
    onDismiss: () -> Unit,
) {
    val state = PlanState.fromString(planState.value?.state)
    // Every item calls onDismiss before its action, so the menu closes first; a missing plan or
    // title shares an empty string.
    DropdownMenuItem(text = { Text("Share") }, onClick = { onDismiss(); onShare(planState.value?.title ?: "") })
    // Saved plans offer removal, unstarted ones saving, and any other state Start over, which only
    // goes to onShowResetDialog; the reset itself runs from the dialog in PlanDetailScreen.
    when (state) {
        PlanState.SAVED -> DropdownMenuItem(text = { Text("Remove from library") }, onClick = { onDismiss(); uiState.onUnsave() })
        PlanState.NON_STARTED -> DropdownMenuItem(text = { Text("Save to library") }, onClick = { onDismiss(); uiState.onSave() })
        else -> DropdownMenuItem(text = { Text("Start over") }, onClick = { onDismiss(); uiState.onShowResetDialog() })
    }
    // Pairs with the onShowInfo(false) that PlanDetailScreen's info layout gets in place of its
    // back action.
    DropdownMenuItem(text = { Text("About this plan") }, onClick = { onDismiss(); uiState.onShowInfo(true) })
}

/** Start and save a new plan, start or unsave a saved one, finish one in progress, restart a finished one. */
@Composable
internal fun PlanInfoActionButtons(
    bible: ExtendedPlan?,
    onStart: () -> Unit,
    onSave: () -> Unit,
    onUnsave: () -> Unit,
    onFinish: () -> Unit,
    onRestart: () -> Unit,
) {
    // Each button has weight 1f, so two buttons split the row evenly with 8dp between them and a
    // single button fills it.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        when (PlanState.fromString(bible?.state)) {
            PlanState.NON_STARTED -> {
                Button(onClick = onStart, modifier = Modifier.weight(1f)) { Text("Start plan") }
                OutlinedButton(onClick = onSave, modifier = Modifier.weight(1f)) { Text("Save") }
            }
            PlanState.SAVED -> {
                Button(onClick = onStart, modifier = Modifier.weight(1f)) { Text("Start plan") }
                // The Saved button calls onUnsave, so tapping it takes the plan out of the
                // library.
                OutlinedButton(onClick = onUnsave, modifier = Modifier.weight(1f)) { Text("Saved") }
            }
            // Started and in-progress plans both show a single Finish plan button; for example,
            // PROGRESS gives one outlined button that calls onFinish.
            PlanState.PROGRESS, PlanState.STARTED -> OutlinedButton(onClick = onFinish, modifier = Modifier.weight(1f)) { Text("Finish plan") }
            PlanState.FINISHED -> Button(onClick = onRestart, modifier = Modifier.weight(1f)) { Text("Restart plan") }
        }
    }
}
