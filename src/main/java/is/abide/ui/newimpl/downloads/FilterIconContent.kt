/*
 * Draws the filter icon, whose tint shows whether any filter is active; reading the state value
 * here makes it recompose when the selection changes.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource

import `is`.abide.R
import `is`.abide.ui.composable.compiledLambda

internal class FilterIconContent(
    private val selectedFilters: State<Set<String>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        Icon(
            imageVector = Icons.Default.FilterList,
            contentDescription = "Filter",
            tint = if (selectedFilters.value.isNotEmpty()) {
                colorResource(R.color.primary_action_base)
            } else {
                colorResource(R.color.neutral_text_high_contrast)
            },
        )
    }

    // Compose calls this content through Function2.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable () -> Unit = { invoke() }

    fun invoke(composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?) -> Any?>(content)(composer, changed)
}
