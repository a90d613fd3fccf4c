package `is`.abide.ui.newimpl.subscribe

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The trial-without-payment dialog: TrialWithNoPaymentViewModel builds it with its own flow names,
 * the screen reads it under its own.
 */
class TrialWithNoPaymentUiState(
    hasEmailState: StateFlow<Boolean> = MutableStateFlow(false),
    emailValue: StateFlow<String> = MutableStateFlow(""),
    isLoading: StateFlow<Boolean> = MutableStateFlow(false),
    val onCompleteClick: () -> Unit = {},
    val onEmailChanged: (String) -> Unit = {},
) {
    val hasEmail = hasEmailState
    val email = emailValue
    val loading = isLoading
}
