package `is`.abide.ux.compose.components

/**
 * Has an empty body, so invoking it has no side effects and returns Unit.
 */
internal object ComposableSingletonsTimeSelectorDialogKt1Lambda25 : () -> Unit {
    // No action.
    override fun invoke() {}
}
