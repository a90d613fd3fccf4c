/*
 * Callable placeholder that does nothing when invoked and takes no arguments.
 */
package `is`.abide.ui.newimpl.onboarding

object NoOpAction {
    // no-op
    operator fun invoke() {}
}
