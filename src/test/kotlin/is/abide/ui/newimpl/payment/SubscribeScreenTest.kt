/*
 * Renders the paywall's composable content in a bare ComponentActivity with hand-built state
 * flows, and records each callback as a string so the order of actions can be checked at the end.
 * A plan choice goes through onChangeSubscriptionType into the same MutableStateFlow that the buy
 * callback reads. Flipping the restore flow swaps the main button from Continue to the restore
 * action. The private click helper finds nodes by their shown text.
 */
package `is`.abide.ui.newimpl.payment

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import `is`.abide.composeNodes
import `is`.abide.shownTexts
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The paywall's buttons: a plan button selects that plan, and the main button buys the selected
 * plan, or restores while a restore is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeScreenTest {
    @Test
    fun planSelectionAndPurchaseOrRestore() {
        // Starts as yearly, so a buy entry for monthly proves that the Monthly click changed the
        // selection.
        val selected = MutableStateFlow(SubscriptionType.YEARLY_SUBSCRIPTION)
        val restoring = MutableStateFlow(false)
        val calls = mutableListOf<String>()
        val state = SubscribeActivityUiState(
            restorePurchase = restoring,
            selectedSubscriptionType = selected,
            onChangeSubscriptionType = { selected.value = it },
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The buy lambda reads selected when it is called, so it records whichever plan is
            // current at the moment Continue is clicked.
            SubscribeActivityScreenContent(state, { calls += "back" }, { calls += "buy ${selected.value}" }, { calls += "restore" })
        }

        activity.click("Monthly")
        activity.click("Continue")
        restoring.value = true
        // Lets the recomposition that follows the restore flag change run before the shown texts
        // are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse("Continue" in shownTexts(activity.window.decorView))
        activity.click("Restore purchase")

        assertEquals(listOf("buy MONTHLY_SUBSCRIPTION", "restore"), calls)
    }

    /** Clicks the first node that shows [text], or the nearest one above it that takes clicks. */
    private fun Activity.click(text: String) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // first throws when no node shows the text, so a missing label fails the test at this
        // point.
        var node: SemanticsNode? = composeNodes(window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // A text node is usually a child of its clickable button, so this climbs through the
        // parents until one carries OnClick.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
