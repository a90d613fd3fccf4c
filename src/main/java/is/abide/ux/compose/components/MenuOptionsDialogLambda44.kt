/*
 * Singleton function that returns the constant label "Option 2", whatever Composer and flags it
 * receives.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object MenuOptionsDialogLambda44 : Lambda<String>(2),
    Function2<Composer, Int, String> {
    override fun invoke(composer: Composer, changed: Int): String {
        // Opens and at once closes an empty replaceable group, so the start and end calls stay
        // balanced.
        composer.startReplaceableGroup(-1268282274)
        composer.endReplaceableGroup()
        return "Option 2"
    }
}
