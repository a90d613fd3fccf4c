package `is`.abide.ux.compose.components

/**
 * Keeps no state, so all callers share this one instance safely.
 */
internal object ComposableSingletonsTimeSelectorDialogKt1Lambda5 : () -> Unit {
    // No action.
    override fun invoke() {}
}
