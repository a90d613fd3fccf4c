/*
 * Turns a per-item span function into an index-based one. The index selects an entry from items,
 * and span runs with the supplied LazyGridItemSpanScope as its receiver.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import `is`.abide.repository.api.model.EbookResponse

class ItemSpanAt(
    private val span: LazyGridItemSpanScope.(EbookResponse) -> GridItemSpan,
    private val items: List<EbookResponse>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
        override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span.invoke(scope, items[index])
    }
