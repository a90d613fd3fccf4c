/*
 * Wraps a search icon button as a composable lambda with a RowScope receiver, so it fits slots
 * typed as row content, and calls onSearch when tapped.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import `is`.abide.ui.composable.compiledLambda

private class BiblePlansScreenSearchButton(
    private val onSearch: () -> Unit
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(
            onClick = onSearch,
            content = { Icon(Icons.Filled.Search, contentDescription = null) }
        )
    }

    // Compose calls this content through Function3.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (RowScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?) -> Any?>(content)(scope, composer, changed)
}
