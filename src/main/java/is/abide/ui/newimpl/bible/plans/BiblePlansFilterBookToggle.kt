/*
 * Calls onBookToggled with the captured book's title, so a click handler can toggle that book.
 */
package `is`.abide.ui.newimpl.bible.plans

import `is`.abide.api.model.bible.plans.BibleBook

private class BiblePlansFilterBookToggle(
    private val onBookToggled: (String) -> Unit,
    private val book: BibleBook
) : () -> Unit {
    override fun invoke() {
        onBookToggled(book.title)
    }
}
