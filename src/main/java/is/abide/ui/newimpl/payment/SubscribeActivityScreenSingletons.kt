/*
 * Keeps composable lambdas for the subscribe screen as single shared instances.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object SubscribeActivityScreenSingletons {

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item's content.
     */
    val meditationFeaturesItem: @Composable LazyItemScope.() -> Unit = {
        MeditationFeaturesGrid()
    }

    // Screen content with a default state and no-op callbacks
    val defaultScreenContent: @Composable () -> Unit = {
        SubscribeActivityScreenContent(SubscribeActivityUiState(), {}, {}, {})
    }
}
