/*
 * Draws the paywall from three flows of the UI state: the plan options, the selected plan and
 * whether a restore is running. Each option becomes a full-width button, filled when selected and
 * outlined otherwise. Tapping one passes that plan to the selection handler. The main button's
 * label follows the restore flag, and the text button below it calls onRestorePurchase directly.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R

/** The plans the paywall offers, matched to the store's annual and monthly packages. */
enum class SubscriptionType(val label: String) {
    /**
     * The label is the text shown on the plan's button; loadOfferings pairs this value with the
     * store's annual package.
     */
    YEARLY_SUBSCRIPTION("Yearly"),
    /**
     * Paired with the store's monthly package in loadOfferings.
     */
    MONTHLY_SUBSCRIPTION("Monthly")
}

/**
 * The paywall: the premium features, one button per offered plan, and the purchase button, which
 * restores instead while a restore is asked for.
 */
@Composable
fun SubscribeActivityScreenContent(
    uiState: SubscribeActivityUiState,
    onBack: () -> Unit,
    onLaunchPurchase: () -> Unit,
    onRestorePurchase: () -> Unit
) {
    val selected by uiState.selectedSubscriptionType.collectAsState()
    val options by uiState.subscriptionOptions.collectAsState()
    // Kept as a State rather than read through by, because the purchase action receives the State
    // object itself while the label reads its current value.
    val isRestorePurchase = uiState.restorePurchase.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        IconButton(onClick = SubscribeScreenBackAction(onBack), modifier = Modifier.align(Alignment.End)) {
            Icon(painter = painterResource(id = R.drawable.close), contentDescription = "Close")
        }
        MeditationFeaturesGrid()
        // Buttons follow the order of the options list; an empty list shows no plan buttons,
        // leaving only the features, the purchase button and the restore link.
        options.forEach { type ->
            val onSelect = SubscribeScreenTypeSelection(uiState, type)
            // Only the option equal to the selected plan gets the filled style, so exactly one
            // button stands out when the selection is among the options.
            if (type == selected) {
                Button(onClick = { onSelect(type) }, modifier = Modifier.fillMaxWidth()) { Text(type.label) }
            } else {
                OutlinedButton(onClick = { onSelect(type) }, modifier = Modifier.fillMaxWidth()) { Text(type.label) }
            }
        }
        Button(
            onClick = SubscribeScreenPurchaseAction(onRestorePurchase, onLaunchPurchase, isRestorePurchase),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Reads the restore flag on each recomposition, so the label changes back once the
            // view model clears it.
            Text(if (isRestorePurchase.value) "Restore purchase" else "Continue")
        }
        TextButton(onClick = onRestorePurchase, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            Text("Restore purchase")
        }
    }
}

/** What premium opens, two to a row. */
@Composable
fun MeditationFeaturesGrid() {
    // Fixed text, independent of the store's offerings.
    val features = listOf("All meditations", "Sleep stories", "Bible plans", "Offline listening")
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(2) turns these four entries into two rows of two; a list of odd length would
        // leave one entry alone in its last row.
        features.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // weight(1f) gives each entry an equal share of the row, so a lone entry takes the
                // full width.
                row.forEach { Text(it, modifier = Modifier.weight(1f)) }
            }
        }
    }
}
