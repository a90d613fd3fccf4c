/*
 * Holds a book's title, creator and language, all of them required non-null strings.
 */
package `is`.abide.ui.newimpl.books

data class EpubMetadata(val title: String, val creator: String, val language: String)
