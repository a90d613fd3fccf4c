/*
 * Singleton no-argument callback that does nothing when invoked and returns Unit.
 */
package `is`.abide.ux.compose.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object MenuOptionsDialogLambda59 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {

    }
}
