/*
 * Gives the fixed label "Option 3" for the time selector preview, inside a replaceable group, so
 * it composes like any composable lambda.
 */
package `is`.abide.ux.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Composable lambda yielding the option label.
internal object TimeSelectorDialogPreviewThirdItemLabel : (Composer, Int) -> String {
    override fun invoke(composer: Composer, changed: Int): String {
        composer.startReplaceableGroup(-1857837790)
        // A trace event is written only while a trace is being recorded.
        if (isTraceInProgress()) {
            traceEventStart(
                -1857837790, changed, -1,
                "is.abide.ux.compose.components.ComposableSingletons\$TimeSelectorDialogKt.lambda-1.<anonymous>.<anonymous> (TimeSelectorDialog.kt:108)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // The group is closed before the return, so each start call has its end.
        composer.endReplaceableGroup()
        return "Option 3"
    }
}
