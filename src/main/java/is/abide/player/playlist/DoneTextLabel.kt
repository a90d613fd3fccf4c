/*
 * Draws a small bold "Done" text in the same style as the cancel label and runs the stored
 * callback when tapped. Instances fit slots that expect a composable lambda with a RowScope
 * receiver.
 */
package `is`.abide.player.playlist

import androidx.compose.foundation.layout.RowScope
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

/** "Done" action of the top app bar; calls [onDone] when tapped. */
class DoneTextLabel(private val onDone: () -> Unit) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = "Done",
            modifier = Modifier.clickable { onDone.invoke() },
            color = colorResource(R.color.neutral_text_high_contrast),
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = mainFontFamilly,
            lineHeight = 17.sp
        )
    }

    // Compose calls this content through Function3.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (RowScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?) -> Any?>(content)(scope, composer, changed)
}
