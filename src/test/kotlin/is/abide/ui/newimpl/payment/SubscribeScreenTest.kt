package `is`.abide.ui.newimpl.payment

import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The paywall's buttons: a plan button selects that plan, and the main button buys the selected
 * plan, or restores while a restore is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun planSelectionAndPurchaseOrRestore() {
        val selected = MutableStateFlow(SubscriptionType.YEARLY_SUBSCRIPTION)
        val restoring = MutableStateFlow(false)
        val calls = mutableListOf<String>()
        val state = SubscribeActivityUiState(
            restorePurchase = restoring,
            selectedSubscriptionType = selected,
            onChangeSubscriptionType = { selected.value = it },
        )
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SubscribeActivityScreenContent(state, { calls += "back" }, { calls += "buy ${selected.value}" }, { calls += "restore" })
        }

        compose.onNodeWithText("Monthly").performClick()
        compose.onNodeWithText("Continue").performClick()
        restoring.value = true
        compose.waitForIdle()
        compose.onNodeWithText("Continue").assertDoesNotExist()
        compose.onAllNodes(hasText("Restore purchase"))[0].performClick()

        assertEquals(listOf("buy MONTHLY_SUBSCRIPTION", "restore"), calls)
    }
}
