package `is`.abide.ux.compose.components

/**
 * A single stateless instance whose invoke does nothing.
 */
internal object ComposableSingletonsTimeSelectorDialogKt1Lambda9 : () -> Unit {
    // No action.
    override fun invoke() {}
}
