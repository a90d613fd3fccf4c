/*
 * Handles the keyboard's IME action for the search field. It hides the software keyboard when a
 * controller is present and skips that step when it is null, then runs onSearch on the UI state.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchImeAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val uiState: SearchUiState
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboardController?.hide()
        uiState.onSearch()
    }
}
