/*
 * Shows a Compose alert dialog where the user edits a name in a single-line field. The typed text
 * lives in local state, seeded from currentName, and leaves the dialog only when confirm passes it
 * to onConfirm. Cancel, back press and outside taps all go to onDismiss. The caller controls
 * visibility and must stop composing the dialog from those callbacks.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.mainFontFamilly

// Dialog asking for a name, prefilled with the current one; confirm hands back the edited text.
@Composable
fun InputDialog(
    title: String,
    message: String,
    currentName: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
){
    // remember has no key, so currentName is read only on first composition. A later change to it
    // while the dialog stays shown does not reset the field.
    var inputText by remember { mutableStateOf(currentName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(inputText) }) {
                // The text is passed exactly as typed, with no trimming or check for empty input
                // here.
                Text(stringResource(R.string.validate))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(title, color = colorResource(id = R.color.neutral_text_high_contrast), fontFamily = mainFontFamilly) },
        text = {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(message, color = colorResource(id = R.color.neutral_text_high_contrast), fontFamily = mainFontFamilly)
                // Puts an 8dp gap between the message and the input field.
                Spacer(Modifier.height(8.dp))
                // The placeholder shows only while inputText is empty. singleLine keeps the name
                // on one line.
                AbideOutlineInputText(
                    value = inputText,
                    onValueChange = { newText ->
                        inputText = newText
                    },
                    singleLine = true,
                    placeholder = {
                        Text(stringResource(R.string.playlist_name))
                    }
                )
            }
        },
        containerColor = colorResource(id = R.color.neutral_bg_level2)
    )
}
