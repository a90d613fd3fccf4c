package `is`.abide.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import `is`.abide.repository.api.model.search.SearchItem
import `is`.abide.ui.composable.compiledLambda

// Lambda for rendering individual filter items
internal class FilterItemContent(
    private val items: List<SearchItem>,
    private val isPremium: State<Boolean>,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val showSubscriptionScreen: () -> Unit,
    private val onItemClick: (SearchItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Builds one filter row for the given position in the list captured at construction.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the count of this same list, so it stays in range.
        val item = items[index]
        // The click handler gets the isPremium State itself, so a click reads the current value,
        // not the one rendered here.
        SearchItem(
            item = item,
            isPremium = isPremium.value,
            onClick = SearchRevampItemClick(
                focusManager = focusManager,
                keyboardController = keyboardController,
                searchItem = item,
                showSubscriptionScreen = showSubscriptionScreen,
                onItemClick = onItemClick,
                isPremium = isPremium,
            ),
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
