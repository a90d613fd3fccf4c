package `is`.abide.ui.newimpl.books

/** A chapter with its filename and content. */
data class EpubChapter(val filename: String, val content: String)
