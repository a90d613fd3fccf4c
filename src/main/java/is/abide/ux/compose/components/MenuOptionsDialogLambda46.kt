/*
 * Singleton function that returns the constant label "Option 3", whatever Composer and flags it
 * receives.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object MenuOptionsDialogLambda46 : Lambda<String>(2),
    Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // Starts and immediately ends a replaceable group with nothing inside, keeping the calls
        // paired.
        composer.startReplaceableGroup(1986393183)
        composer.endReplaceableGroup()
        return "Option 3"
    }
}
