/*
 * Draws a Material button with 24 dp rounded corners that shows either a text label or a progress
 * spinner in its place. By default it fills the available width. The caller supplies the click
 * action and both colours. The content colour is used for the label, the spinner and the disabled
 * state, so only the background changes when the button is disabled.
 */
package `is`.abide.ui.composable.designlibrary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import `is`.abide.ui.composable.mainFontFamilly

@Composable
fun RoundedButton(
    action: () -> Unit,
    text: String,
    enabled: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    loading: Boolean = false,
    modifier: Modifier = Modifier.fillMaxWidth()
){
    val buttonShape = RoundedCornerShape(24.dp)

    // The disabled background is always translucent gray, whatever backgroundColor the caller
    // passes.
    val disabledBgColor = Color.Gray.copy(alpha = 0.4f)

    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBgColor,
        disabledContentColor = contentColor
    )

    Button(
        onClick = action,
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColors
    ){
        // Loading only swaps the label for the spinner and does not disable the button, so clicks
        // still reach action unless enabled is also false.
        if(loading){
            CircularProgressIndicator(
                color = contentColor
            )
        }else{
            Text(
                text = text,
                modifier = Modifier.padding(8.dp),
                color = contentColor,
                fontWeight = FontWeight.Medium,
                fontFamily = mainFontFamilly,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
