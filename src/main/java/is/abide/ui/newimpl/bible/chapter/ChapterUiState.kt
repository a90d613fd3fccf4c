package `is`.abide.ui.newimpl.bible.chapter

import `is`.abide.repository.domainmodels.bible.BibleChapterModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chapter grid: per book a header model (name, no chapters) followed by its chapters model.
 */
data class ChapterUiState(
    val chapterList: StateFlow<List<BibleChapterModel?>> = MutableStateFlow(emptyList()),
    val screenTitle: StateFlow<String> = MutableStateFlow(""),
    val onExpandOrCollapseItems: (BibleChapterModel) -> Unit = {}
)
