/*
 * Draws the detail page for one reading plan from a PlanUiData and a BiblePlanState. It shows the
 * title and subtitle, then a block of controls picked by the state, then the description and
 * sponsor text. The screen keeps no state of its own: every tap goes out through one of the
 * callback lambdas. Nothing changes on screen until the caller passes a new state or new biblePlanUiData.
 * For example, the reset dialog stays up for as long as the caller keeps passing
 * RESET_CONFIRMATION.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

/**
 * Stateless entry point, so the caller owns both the state and the moves between states. onStartClick
 * is used by NOT_STARTED and SAVED. onRestartClick is used by IN_PROGRESS and COMPLETED. onSaveForLaterClick and
 * onMarkCompletedClick are each used by one state. onResetClick and onDialogDismiss are used only by the
 * RESET_CONFIRMATION dialog.
 */
@Composable
fun BiblePlanDetailScreen(
    biblePlanUiData: PlanUiData,
    biblePlanState: BiblePlanState,
    subscriptionStatus: String?,
    activePlanId: String? = null,
    progress: Int? = null,
    currentTrackId: String? = null,
    onStartClick: () -> Unit,
    onSaveForLaterClick: () -> Unit,
    onRestartClick: () -> Unit,
    onResetClick: () -> Unit,
    onMarkCompletedClick: () -> Unit,
    onDialogDismiss: () -> Unit
) {
    // Modifiers apply in order, so the scaffold's content padding goes on first and the fixed 16dp
    // margin sits inside it.
    Scaffold { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp)
        ) {
            Text(
                text = biblePlanUiData.title,
                style = AppTypography.headerMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = biblePlanUiData.subtitle,
                style = AppTypography.bodySmall,
                color = colorResource(R.color.neutral_text_medium_contrast)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Exactly one branch draws between the header and the description, so each state sets
            // which actions the user can reach.
            when (biblePlanState) {
                // A plan not yet started offers two choices: begin it now through onStartClick, or keep
                // it for later through onSaveForLaterClick.
                BiblePlanState.NOT_STARTED -> {
                    Button(
                        onClick = onStartClick,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary_action_base)
                        )
                    ) { Text("Start Plan") }
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedButton(
                        onClick = onSaveForLaterClick,
                        modifier = Modifier.fillMaxWidth(),
                        border = BorderStroke(1.dp, colorResource(R.color.outline_color)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = colorResource(R.color.outline_color)
                        )
                    ) { Text("Save Plan (Add to My Bible)") }
                }
                // A saved plan gets no save button, and its resume action goes through the same
                // onStartClick callback as a fresh start.
                BiblePlanState.SAVED -> {
                    Button(
                        onClick = onStartClick,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary_action_base)
                        )
                    ) { Text("Resume Plan") }
                }
                BiblePlanState.IN_PROGRESS -> {
                    // The value is biblePlanUiData.progress converted to Float, then divided by
                    // biblePlanUiData.totalDays, giving float division. For example, 3 of 10 days gives
                    // 0.3f. With totalDays of 0 the division throws nothing: it yields NaN for 0
                    // progress and Infinity otherwise. The lambda form lets the indicator read the
                    // value when it draws.
                    LinearProgressIndicator(
                        progress = { biblePlanUiData.progress.toFloat() / biblePlanUiData.totalDays },
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary_action_base),
                        trackColor = colorResource(R.color.neutral_bg_variant)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows the raw counts with no clamping, so 3 and 10 render as "3/10 days
                    // completed".
                    Text(
                        text = "${biblePlanUiData.progress}/${biblePlanUiData.totalDays} days completed",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodySmall,
                        color = colorResource(R.color.neutral_text_medium_contrast)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Both buttons below carry weight(1f), so they split the row's width equally
                    // around the 8dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Here the restart action goes through onRestartClick, not onResetClick, so this
                        // button does not call the confirmation dialog's reset callback directly.
                        OutlinedButton(
                            onClick = onRestartClick,
                            modifier = Modifier.weight(1f),
                            border = BorderStroke(1.dp, colorResource(R.color.outline_color)),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = colorResource(R.color.neutral_text_high_contrast)
                            )
                        ) { Text("Restart") }
                        Button(
                            onClick = onMarkCompletedClick,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.primary_action_base)
                            )
                        ) { Text("Mark Complete") }
                    }
                }
                // The dialog takes the place of the action block, while the header, description
                // and sponsor still compose. Only the Reset button calls onResetClick. Tapping outside
                // the dialog, pressing back and tapping Cancel all go to onDialogDismiss, so the
                // caller must leave this state in that callback for the dialog to close.
                BiblePlanState.RESET_CONFIRMATION -> {
                    AlertDialog(
                        onDismissRequest = onDialogDismiss,
                        confirmButton = {
                            TextButton(
                                onClick = onResetClick,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorResource(R.color.primary_action_base)
                                )
                            ) { Text("Reset") }
                        },
                        dismissButton = {
                            TextButton(
                                onClick = onDialogDismiss,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorResource(R.color.neutral_text_high_contrast)
                                )
                            ) { Text("Cancel") }
                        },
                        title = { Text("Reset Plan") },
                        text = { Text("Are you sure you want to reset this plan? All progress will be lost.") }
                    )
                }
                BiblePlanState.COMPLETED -> {
                    // The bar is fixed at full, whatever biblePlanUiData.progress holds, because this state
                    // alone means the plan is finished.
                    LinearProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary_action_base),
                        trackColor = colorResource(R.color.neutral_bg_variant)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "✓ Plan Completed! 🎉",
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = AppTypography.bodyMediumStrong,
                        color = colorResource(R.color.primary_action_base)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Starting a finished plan over uses the same onRestartClick callback as the
                    // Restart button shown while a plan is in progress.
                    Button(
                        onClick = onRestartClick,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary_action_base)
                        )
                    ) { Text("Do Again") }
                }
            }

            // The description and sponsor sit outside the state branch, so they appear in every
            // state, including under the reset dialog.
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = biblePlanUiData.description,
                style = AppTypography.bodyMedium,
                color = colorResource(R.color.neutral_text_medium_contrast)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Sponsor text uses the low-contrast color, the faintest text color on this screen.
            Text(
                text = biblePlanUiData.sponsor,
                style = AppTypography.bodySmall,
                color = colorResource(R.color.neutral_text_low_contrast)
            )
        }
    }
}
