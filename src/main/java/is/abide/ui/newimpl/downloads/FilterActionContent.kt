/*
 * Provides a row action whose icon button asks the UI state to show the filter dialog.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import `is`.abide.ui.composable.compiledLambda

private class FilterActionContent(
    private val uiState: DownloadsUiState,
    private val selectedFilters: State<Set<String>>,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ): Unit {
        IconButton(
            onClick = { uiState.onShowFilterDialog() },
            content = FilterIconContent(selectedFilters = selectedFilters),
        )
    }

    // Compose calls this content through Function3.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (RowScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?) -> Any?>(content)(scope, composer, changed)
}
