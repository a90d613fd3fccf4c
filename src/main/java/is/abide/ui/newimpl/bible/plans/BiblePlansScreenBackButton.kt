/*
 * Wraps a back-arrow icon button as a composable lambda that calls onBack when tapped.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import `is`.abide.ui.composable.compiledLambda

private class BiblePlansScreenBackButton(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The auto-mirrored arrow flips its direction in right-to-left layouts, so the same icon
        // points backward in either reading direction.
        IconButton(
            onClick = onBack,
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        )
    }

    // Compose calls this content through Function2.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable () -> Unit = { invoke() }

    fun invoke(composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?) -> Any?>(content)(composer, changed)
}
