/*
 * A single shared callback object whose invoke does nothing and returns Unit.
 */
package `is`.abide.ux.compose.components

internal object MenuOptionsDialogNoOp3 : () -> Unit {
    override fun invoke(): Unit = Unit
}
