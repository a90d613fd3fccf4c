/*
 * Draws the length at a list index as a filter option, shown selected when filterState holds it,
 * and reports a selection through onLengthToggled.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import `is`.abide.ui.composable.compiledLambda

// Renders one length option of the filter sheet.
private class BiblePlansFilterItem(
    private val items: List<Any>,
    private val filterState: BiblePlansFilterState,
    private val onLengthToggled: (Length) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the list holds anything other than Length values.
        val length = items[index] as Length
        FilterItem(
            text = length.displayName,
            isSelected = filterState.selectedLengths.contains(length),
            onClick = { onLengthToggled(length) }
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
