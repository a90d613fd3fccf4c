package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import `is`.abide.api.model.bible.plans.BibleBook

// Renders one book row of the filter sheet, marked when the book is among the selected ones.
internal fun bookFilterItemContent(
    items: List<Any?>,
    filterState: BiblePlansFilterState,
    onBookToggled: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val book = items[index] as BibleBook
    FilterItem(
        book.title,
        book.title in filterState.selectedBooks,
        remember(onBookToggled, book) { { onBookToggled(book.title) } }
    )
}
