/*
 * Function object that forwards each invocation to the supplied onBack lambda unchanged.
 */
package `is`.abide.ui.search

internal class OnBackClick(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
