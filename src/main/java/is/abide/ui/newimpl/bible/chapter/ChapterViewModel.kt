/*
 * Keeps the chapter list and the title in private flows and exposes them through uiState. load
 * fills both flows from BibleRepository, and toggle rewrites entries in place when the screen
 * reports a tap.
 */
package `is`.abide.ui.newimpl.bible.chapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.domainmodels.bible.BibleChapterModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Lists the Bible books with their chapters; a tap on a book's header opens or closes it.
 */
@HiltViewModel
class ChapterViewModel @Inject constructor(
    private val bibleRepository: BibleRepository
) : ViewModel() {

    private val chapters = MutableStateFlow<List<BibleChapterModel?>>(emptyList())
    private val title = MutableStateFlow("")

    /**
     * onExpandOrCollapseItems is bound to toggle, so the screen changes the list only through this
     * view model.
     */
    val uiState = ChapterUiState(chapterList = chapters, screenTitle = title, onExpandOrCollapseItems = ::toggle)

    fun load(screenTitle: String) {
        title.value = screenTitle
        viewModelScope.launch {
            // Each book becomes two entries: a header with only its name, then its chapters, where
            // missing chapters count as empty. For example, three books give six entries.
            chapters.value = bibleRepository.getBibleBooks().flatMap { book ->
                listOf(BibleChapterModel(name = book.title), BibleChapterModel(name = book.title, chapters = book.chapters.orEmpty()))
            }
        }
    }

    private fun toggle(model: BibleChapterModel) {
        // Matches entries by name, so a book's header and its chapters entry flip together, each
        // taking the inverse of the tapped model's isOpen; null entries stay as they are.
        chapters.update { list -> list.map { item -> item?.takeIf { it.name == model.name }?.copy(isOpen = !model.isOpen) ?: item } }
    }
}
