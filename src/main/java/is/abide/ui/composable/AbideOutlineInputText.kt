/*
 * Wraps a Material outlined text field in a column with the app's colors and shows an optional
 * error line beneath it. The caller owns the text state: the current value comes in, and each edit
 * goes out through onValueChange, so the field shows only what the caller stores back. The error
 * line uses the same warning color as the field's error border and label.
 */
package `is`.abide.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import `is`.abide.R

/**
 * Parameters pass straight through except maxLines. Its default follows singleLine (true gives 1,
 * false gives Int.MAX_VALUE) unless set explicitly. The modifier goes to the text field, not to
 * the enclosing column.
 */
@Composable
fun AbideOutlineInputText(
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    isError: Boolean = false,
    errorMessage: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Focused and unfocused borders share one outline color, so only the error state changes the
    // border color.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = singleLine,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        isError = isError,
        visualTransformation = visualTransformation,
        modifier = modifier,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(id = R.color.neutral_text_high_contrast),
            backgroundColor = colorResource(id = R.color.neutral_bg_level2),
            cursorColor = colorResource(id = R.color.neutral_text_high_contrast),
            errorBorderColor = colorResource(id = R.color.warning_base),
            errorLabelColor = colorResource(id = R.color.warning_base),
            focusedLabelColor = colorResource(id = R.color.neutral_outline_low_contrast),
            focusedBorderColor = colorResource(id = R.color.neutral_outline_low_contrast),
            unfocusedBorderColor = colorResource(id = R.color.neutral_outline_low_contrast),
        )
    )

    // takeIf yields null when isError is false, which hides a leftover message. With isError true
    // and errorMessage null, nothing is drawn either.
    errorMessage.takeIf { isError }?.let {
        Text(
            text = it,
            color = colorResource(id = R.color.warning_base),
            fontSize = 12.sp,
            fontFamily = mainFontFamilly
        )
    }
}
