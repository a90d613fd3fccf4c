/*
 * Renders a trial offer that needs no payment, driven by state flows held in the view model's
 * uiState. The entry point hands that state to a content function, which picks one of two title,
 * message and button-text sets by whether an email is already known. A shared dialog body then
 * draws a theme-dependent image, the texts, an optional email field and an action button. Email
 * edits and button taps go back through callbacks on the same uiState, and the button is disabled
 * while the loading flow is true.
 */
package `is`.abide.ui.newimpl.subscribe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.composable.secondaryFontFamily
import `is`.abide.ui.composable.designlibrary.RoundedButton
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun TrialWithNoPaymentScreen(viewModel: TrialWithNoPaymentViewModel) {
    // The state holder is passed down as is; its flows are collected in the composables below, so
    // this function only wires the view model to the content.
    val uiState = viewModel.uiState
    TrialWithNoPaymentScreenContent(uiState)
}

@Composable
private fun TrialWithNoPaymentScreenContent(uiState: TrialWithNoPaymentUiState) {
    // Recomposes when hasEmail changes and switches between the two text sets; DialogContent
    // collects the same flow again to decide whether to show the email field.
    val hasEmail = uiState.hasEmail.collectAsState()

    Column(modifier = Modifier.background(color = colorResource(id = R.color.neutral_bg_level1))) {
        // A known email selects the subscribe_enjoy, subscribe_enjoy_message and subscribe_okay
        // strings; otherwise the no-payment, remind and start-now strings are used.
        if (hasEmail.value) {
            DialogContent(
                uiState = uiState,
                title = stringResource(id = R.string.subscribe_enjoy),
                message = stringResource(id = R.string.subscribe_enjoy_message),
                buttonText = stringResource(id = R.string.subscribe_okay)
            )
        } else {
            DialogContent(
                uiState = uiState,
                title = stringResource(id = R.string.subscribe_no_payment),
                message = stringResource(id = R.string.subscribe_remind_message),
                buttonText = stringResource(id = R.string.subscribe_start_now)
            )
        }
    }
}

@Composable
private fun DialogContent(
    uiState: TrialWithNoPaymentUiState,
    title: String,
    message: String,
    buttonText: String
) {
    // Each of these three flows triggers a recomposition of this dialog body whenever it emits a
    // new value.
    val emailText = uiState.email.collectAsState()
    val hasEmail = uiState.hasEmail.collectAsState()
    val isLoading = uiState.loading.collectAsState()

    // Picks the artwork by whether the current app theme is light, so the image follows a theme
    // switch on the next recomposition.
    val resource = if (AppTheme.colors.isLight) R.drawable.abide_unlock_visual_light_mode
    else R.drawable.abide_unlock_visual_dark_mode

    // FillBounds stretches the drawable to exactly full width by 100dp, ignoring its aspect ratio;
    // a null contentDescription marks it as decorative.
    Image(
        painter = painterResource(id = resource),
        contentDescription = null,
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillBounds
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            text = title,
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontSize = 23.sp,
            fontWeight = FontWeight.W700,
            fontFamily = secondaryFontFamily
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Chained paddings add up, giving 24 + 12 = 36dp on each side horizontally and 16dp
        // vertically.
        Text(
            modifier = Modifier.padding(horizontal = 24.dp)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            text = message,
            color = colorResource(id = R.color.neutral_text_low_contrast),
            fontSize = 16.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly
        )
    }
    // The e-mail field is only shown while no address is known yet
    if (!hasEmail.value) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.email),
                color = colorResource(id = R.color.neutral_text_low_contrast),
                fontSize = 12.sp,
            )
            // The field's value comes from the email flow, and every edit is passed to
            // uiState.onEmailChanged.
            AbideOutlineInputText(
                value = emailText.value,
                onValueChange = uiState.onEmailChanged,
                singleLine = true,
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
                isError = false,
                errorMessage = "",
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // Both variants call the same onCompleteClick and differ only in the label; the button is
    // disabled while loading is true, so taps during that time do nothing.
    RoundedButton(
        action = uiState.onCompleteClick,
        text = buttonText,
        enabled = !isLoading.value,
        backgroundColor = colorResource(id = R.color.primary_action_base),
        contentColor = colorResource(id = R.color.neutral_text_high_contrast_onDark),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
    )
}
