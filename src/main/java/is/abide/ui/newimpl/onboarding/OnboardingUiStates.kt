/*
 * Holds the state and callbacks of three onboarding screens in plain holder classes. Each class
 * takes flows and lambdas as constructor arguments and republishes those same objects as
 * properties, with no logic or copying in between. Every parameter has a default, so a state built
 * with no arguments shows empty text, no dialog and no loading, and its actions do nothing.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.ux.compose.components.DialogUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/*
 * The states of the email, email-capture and log-in screens. OnBoardingViewModel builds them with
 * the names of its own flows and actions; the screens read them under their own names.
 */

/** The email sign-up screen. */
class EmailScreenUiState(
    emailFlow: StateFlow<String> = MutableStateFlow(""),
    emailErrorMessageFlow: StateFlow<String> = MutableStateFlow(""),
    dialogUiState: StateFlow<DialogUiState<*>?> = MutableStateFlow(null),
    isGoogleIconLoading: StateFlow<Boolean> = MutableStateFlow(false),
    onChangeEmail: (String) -> Unit = {},
    onCreate: () -> Unit = {},
    onSuccessGoogleSignIn: (String) -> Unit = {},
    onChangeGoogleLoadingState: (Boolean) -> Unit = {},
) {
    // These properties hold the very flows passed in, typed read-only, so updates the owner pushes
    // reach the screen.
    val emailValueFlow = emailFlow
    val emailErrorFlow = emailErrorMessageFlow
    val dialogUiStateFlow = dialogUiState
    val isGoogleLoading = isGoogleIconLoading
    val onEmailChanged = onChangeEmail
    val onSignUpButtonClick = onCreate
    val onGoogleSignUp = onSuccessGoogleSignIn
    // onChangeGoogleLoading takes the new loading value rather than toggling it.
    val onChangeGoogleLoading = onChangeGoogleLoadingState
}

/** The email capture prompt; it asks to go to log-in when the email is taken. */
class EmailCaptureUiSate(
    emailFlow: StateFlow<String> = MutableStateFlow(""),
    emailErrorMessage: StateFlow<String> = MutableStateFlow(""),
    onChangeEmail: (String) -> Unit = {},
    val shouldNavigateToLogin: StateFlow<Boolean> = MutableStateFlow(false),
    dismissNavigation: () -> Unit = {},
    dialogUiState: StateFlow<DialogUiState<*>?> = MutableStateFlow(null),
) {
    // shouldNavigateToLogin is the only parameter kept under its own name; its false default means
    // a default-built state never asks for log-in.
    val emailValueFlow = emailFlow
    val emailErrorFlow = emailErrorMessage
    val onEmailChanged = onChangeEmail
    val onResetNavigate = dismissNavigation
    val dialogUiStateFlow = dialogUiState
}

/** The log-in screen. */
class WelcomeScreenUiState(
    emailFlow: StateFlow<String> = MutableStateFlow(""),
    passwordFlow: StateFlow<String> = MutableStateFlow(""),
    showPasswordFlow: StateFlow<Boolean> = MutableStateFlow(false),
    passwordErrorMessageFlow: StateFlow<String> = MutableStateFlow(""),
    emailErrorMessageFlow: StateFlow<String> = MutableStateFlow(""),
    isGoogleIconLoading: StateFlow<Boolean> = MutableStateFlow(false),
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onLoginClicked: () -> Unit = {},
    onPasswordVisibilityChange: () -> Unit = {},
    onSuccessGoogleSignIn: (String) -> Unit = {},
    onChangeGoogleLoadingState: (Boolean) -> Unit = {},
) {
    // Default flows are created anew for each instance, so two states built without arguments
    // share no flow.
    val emailValueFlow = emailFlow
    val passwordValueFlow = passwordFlow
    val showPassword = showPasswordFlow
    val passwordErrorFlow = passwordErrorMessageFlow
    val emailErrorFlow = emailErrorMessageFlow
    val isGoogleLoading = isGoogleIconLoading
    val onEmailChanged = onEmailChange
    val onPasswordChanged = onPasswordChange
    val onLoginClick = onLoginClicked
    // This callback takes no value, so whoever supplies it decides the new visibility.
    val onShowOrHidePassword = onPasswordVisibilityChange
    val onGoogleSignInSuccess = onSuccessGoogleSignIn
    val onChangeGoogleLoading = onChangeGoogleLoadingState
}
