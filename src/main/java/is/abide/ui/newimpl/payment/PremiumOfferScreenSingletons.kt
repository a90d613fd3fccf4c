/*
 * Holds the premium offer screen's close icon and subscribe button label as composable lambdas
 * created once and shared.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object PremiumOfferScreenSingletons {

    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "Close")
    }

    /**
     * Uses a RowScope receiver so it fits a button content slot, and the price is fixed text with
     * an escaped dollar sign.
     */
    val subscribeButtonContent: @Composable RowScope.() -> Unit = {
        Text("Subscribe for \$29.99", color = Color.White)
    }
}
