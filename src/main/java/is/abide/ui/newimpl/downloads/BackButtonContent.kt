/*
 * Draws a back-arrow icon button that calls the supplied back callback when tapped.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import `is`.abide.ui.composable.compiledLambda

private class BackButtonContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        IconButton(onClick = { onBack() }) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
            )
        }
    }

    // Compose calls this content through Function2.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable () -> Unit = { invoke() }

    fun invoke(composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?) -> Any?>(content)(composer, changed)
}
