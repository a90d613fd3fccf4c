/*
 * Renders the grid cell at an index. It looks up the ebook in items and passes it to EbookItem,
 * together with the customer info and UI state that every cell shares.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.revenuecat.purchases.CustomerInfo
import `is`.abide.repository.api.model.EbookResponse

class EbookItemContent(
    private val items: List<EbookResponse>,
    private val customerInfo: CustomerInfo,
    private val uiState: BooksUiState,
    private val onEbookSelected: (EbookResponse) -> Unit
) {
    /**
     * The click action is remembered for each handler and ebook pair, so recomposition reuses the
     * same EbookSelectedAction until either of them changes.
     */
    @Composable
    fun LazyGridItemScope.Item(index: Int) {
        val ebook = items[index]
        EbookItem(
            customerInfo = customerInfo,
            ebook = ebook,
            uiState = uiState,
            onClick = remember(onEbookSelected, ebook) { EbookSelectedAction(onEbookSelected, ebook) }
        )
    }
}
