/*
 * Holds the prompt's title, subtitle, sign-in-action flag and entry source as read-only flows,
 * defaulting to empty strings or false.
 */
package `is`.abide.ui.newimpl.contextual

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class ContextualPromptUiState(
    val title: StateFlow<String> = MutableStateFlow(""),
    val subTitle: StateFlow<String> = MutableStateFlow(""),
    val showSignInAction: StateFlow<Boolean> = MutableStateFlow(false),
    val enterFromFlow: StateFlow<String> =  MutableStateFlow(""),
)
