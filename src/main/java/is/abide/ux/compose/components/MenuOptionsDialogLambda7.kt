/*
 * Singleton no-argument callback whose body is empty, so invoking it changes nothing.
 */
package `is`.abide.ux.compose.components

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object MenuOptionsDialogLambda7 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {

    }
}
