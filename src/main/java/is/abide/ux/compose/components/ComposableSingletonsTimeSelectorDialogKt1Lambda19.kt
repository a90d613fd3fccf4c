package `is`.abide.ux.compose.components

/**
 * Stateless singleton, so every caller shares one instance and invoking it changes nothing.
 */
internal object ComposableSingletonsTimeSelectorDialogKt1Lambda19 : () -> Unit {
    // No action.
    override fun invoke() {}
}
