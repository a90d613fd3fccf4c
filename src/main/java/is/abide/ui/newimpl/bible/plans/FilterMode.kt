/*
 * Selects which criterion, plan length or book, the filter works on.
 */
package `is`.abide.ui.newimpl.bible.plans

enum class FilterMode {
    LENGTH,
    BOOK
}
