/*
 * Draws a small bold "Cancel" text in the high-contrast neutral color and runs the stored callback
 * when tapped. Because the class is itself a composable function with no receiver, an instance can
 * be passed directly wherever such a lambda is expected.
 */
package `is`.abide.player.playlist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ui.composable.compiledLambda

/** "Cancel" label of the top app bar; calls [onCancel] when tapped. */
class CancelTextLabel(private val onCancel: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The callback is only called from the click handler, never during composition.
        Text(
            text = "Cancel",
            modifier = Modifier.clickable { onCancel.invoke() },
            color = colorResource(R.color.neutral_text_high_contrast),
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = mainFontFamilly,
            lineHeight = 17.sp
        )
    }

    // Compose calls this content through Function2.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable () -> Unit = { invoke() }

    fun invoke(composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?) -> Any?>(content)(composer, changed)
}
