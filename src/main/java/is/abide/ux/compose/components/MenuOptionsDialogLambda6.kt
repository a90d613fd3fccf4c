/*
 * Singleton function that returns the constant label "Option 3", whatever Composer and flags it
 * receives.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object MenuOptionsDialogLambda6 : Lambda<String>(2),
    Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // The group is opened and closed with no calls between, so it stays empty and balanced.
        composer.startReplaceableGroup(1412139877)
        composer.endReplaceableGroup()
        return "Option 3"
    }
}
