/*
 * Turns a grid index into a span by taking the item at that index and calling the span function on
 * it.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
private class BiblePlansGridSpanAt(
    private val span: LazyGridItemSpanScope.(item: Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(receiver: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The span scope is made the receiver so the span function can read the grid's line and
        // span sizes.
        return with(receiver) {
            span(items[index])
        }
    }
}
