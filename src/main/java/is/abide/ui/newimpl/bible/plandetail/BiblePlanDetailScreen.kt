/*
 * Draws the detail page for one reading plan from a PlanUiData and a BiblePlanState. It shows the
 * title and subtitle, then a block of controls picked by the state, then the description and
 * sponsor text. The screen keeps no state of its own: every tap goes out through one of the
 * callback lambdas. Nothing changes on screen until the caller passes a new state or new uiData.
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
 * Stateless entry point, so the caller owns both the state and the moves between states. onStart
 * is used by NOT_STARTED and SAVED. onRestart is used by IN_PROGRESS and COMPLETED. onSave and
 * onMarkComplete are each used by one state. onReset and onDismissDialog are used only by the
 * RESET_CONFIRMATION dialog.
 */
@Composable
fun BiblePlanDetailScreen(
    uiData: PlanUiData,
    state: BiblePlanState,
    currentPlanId: String,
    extra: String? = null,
    extraNumber: Int? = null,
    extraText: String? = null,
    onStart: () -> Unit,
    onSave: () -> Unit,
    onRestart: () -> Unit,
    onReset: () -> Unit,
    onMarkComplete: () -> Unit,
    onDismissDialog: () -> Unit
) {
    // Modifiers apply in order, so the scaffold's content padding goes on first and the fixed 16dp
    // margin sits inside it.
    Scaffold { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp)
        ) {
            Text(
                text = uiData.title,
                style = AppTypography.headerMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = uiData.subtitle,
                style = AppTypography.bodySmall,
                color = colorResource(R.color.neutral_text_medium_contrast)
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Exactly one branch draws between the header and the description, so each state sets
            // which actions the user can reach.
            when (state) {
                // A plan not yet started offers two choices: begin it now through onStart, or keep
                // it for later through onSave.
                BiblePlanState.NOT_STARTED -> {
                    Button(
                        onClick = onStart,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary_action_base)
                        )
                    ) { Text("Start Plan") }
                    Spacer(modifier = Modifier.height(8.dp))
                    OutlinedButton(
                        onClick = onSave,
                        modifier = Modifier.fillMaxWidth(),
                        border = BorderStroke(1.dp, colorResource(R.color.outline_color)),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = colorResource(R.color.outline_color)
                        )
                    ) { Text("Save Plan (Add to My Bible)") }
                }
                // A saved plan gets no save button, and its resume action goes through the same
                // onStart callback as a fresh start.
                BiblePlanState.SAVED -> {
                    Button(
                        onClick = onStart,
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.primary_action_base)
                        )
                    ) { Text("Resume Plan") }
                }
                BiblePlanState.IN_PROGRESS -> {
                    // The value is uiData.progress converted to Float, then divided by
                    // uiData.totalDays, giving float division. For example, 3 of 10 days gives
                    // 0.3f. With totalDays of 0 the division throws nothing: it yields NaN for 0
                    // progress and Infinity otherwise. The lambda form lets the indicator read the
                    // value when it draws.
                    LinearProgressIndicator(
                        progress = { uiData.progress.toFloat() / uiData.totalDays },
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.primary_action_base),
                        trackColor = colorResource(R.color.neutral_bg_variant)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows the raw counts with no clamping, so 3 and 10 render as "3/10 days
                    // completed".
                    Text(
                        text = "${uiData.progress}/${uiData.totalDays} days completed",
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
                        // Here the restart action goes through onRestart, not onReset, so this
                        // button does not call the confirmation dialog's reset callback directly.
                        OutlinedButton(
                            onClick = onRestart,
                            modifier = Modifier.weight(1f),
                            border = BorderStroke(1.dp, colorResource(R.color.outline_color)),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = colorResource(R.color.neutral_text_high_contrast)
                            )
                        ) { Text("Restart") }
                        Button(
                            onClick = onMarkComplete,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.primary_action_base)
                            )
                        ) { Text("Mark Complete") }
                    }
                }
                // The dialog takes the place of the action block, while the header, description
                // and sponsor still compose. Only the Reset button calls onReset. Tapping outside
                // the dialog, pressing back and tapping Cancel all go to onDismissDialog, so the
                // caller must leave this state in that callback for the dialog to close.
                BiblePlanState.RESET_CONFIRMATION -> {
                    AlertDialog(
                        onDismissRequest = onDismissDialog,
                        confirmButton = {
                            TextButton(
                                onClick = onReset,
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorResource(R.color.primary_action_base)
                                )
                            ) { Text("Reset") }
                        },
                        dismissButton = {
                            TextButton(
                                onClick = onDismissDialog,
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
                    // The bar is fixed at full, whatever uiData.progress holds, because this state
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
                    // Starting a finished plan over uses the same onRestart callback as the
                    // Restart button shown while a plan is in progress.
                    Button(
                        onClick = onRestart,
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
                text = uiData.description,
                style = AppTypography.bodyMedium,
                color = colorResource(R.color.neutral_text_medium_contrast)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Sponsor text uses the low-contrast color, the faintest text color on this screen.
            Text(
                text = uiData.sponsor,
                style = AppTypography.bodySmall,
                color = colorResource(R.color.neutral_text_low_contrast)
            )
        }
    }
}
