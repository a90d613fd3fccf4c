/*
 * Handles a click on a search result. It first clears focus and hides the soft keyboard, then
 * either opens the subscription screen or passes the item on, depending on premium status.
 */
package `is`.abide.ui.search

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import `is`.abide.repository.api.model.search.SearchItem

class SearchRevampItemClick(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val searchItem: SearchItem,
    private val showSubscriptionScreen: () -> Unit,
    private val onItemClick: (SearchItem) -> Unit,
    private val isPremium: State<Boolean>
) :
    Function1<SearchItem, Unit> {
    /**
     * The outcome depends on the searchItem given at construction, not on the argument passed to
     * invoke.
     */
    override fun invoke(it: SearchItem) {
// Clear focus
        focusManager.clearFocus()
        // Hide the keyboard
        keyboardController?.hide()
        // isPremium is read at click time, so the current subscription status applies. A premium
        // item tapped by a non-premium user opens the subscription screen; every other combination
        // calls onItemClick.
        if (searchItem.isPremium && !isPremium.value) {
            // Show subscription screen
            showSubscriptionScreen()
        } else {
            // Handle normal item click
            onItemClick(searchItem)
        }
    }
}
