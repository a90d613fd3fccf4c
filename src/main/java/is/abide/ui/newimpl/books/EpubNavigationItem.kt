package `is`.abide.ui.newimpl.books

/** A navigation item from the EPUB table of contents. */
data class EpubNavigationItem(val title: String, val src: String)
