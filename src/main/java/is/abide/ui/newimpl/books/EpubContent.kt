package `is`.abide.ui.newimpl.books

/** Represents parsed EPUB content including metadata, navigation, and chapters. */
data class EpubContent(
        var metadata: EpubMetadata? = null,
        var navigation: List<EpubNavigationItem> = emptyList(),
        val chapters: MutableList<EpubChapter> = mutableListOf()
)
