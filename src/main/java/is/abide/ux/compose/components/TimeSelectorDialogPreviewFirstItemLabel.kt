/*
 * Yields a fixed option label from a function object taking a Compose Composer, inside one
 * replaceable group and, while tracing runs, a trace section.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Composable lambda yielding the option label.
internal object TimeSelectorDialogPreviewFirstItemLabel : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        // Paired with endReplaceableGroup below so group nesting stays balanced.
        composer.startReplaceableGroup(-1981119456)
        if (isTraceInProgress()) {
            traceEventStart(
                -1981119456, changed, -1,
                "is.abide.ux.compose.components.ComposableSingletons\$TimeSelectorDialogKt.lambda-1.<anonymous>.<anonymous> (TimeSelectorDialog.kt:106)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        // Neither argument changes the returned literal "Option 1".
        return "Option 1"
    }
}
