/*
 * Immutable value pairing an optional name and chapter list with an isOpen flag, which defaults to
 * false.
 */
package `is`.abide.repository.domainmodels.bible

import `is`.abide.api.model.bible.chapter.Chapters

data class BibleChapterModel(
    val name: String? = null,
    val chapters: List<Chapters>? = null,
    val isOpen: Boolean = false,
)
