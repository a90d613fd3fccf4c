package `is`.abide.ui.newimpl.books

/** One book as the detail screen's view model shows it, with the reading state kept per book id. */
data class Book(
    val id: String,
    val title: String,
    val author: String,
    val description: String,
    val coverUrl: String,
    val bookUrl: String,
    val isBookmarked: Boolean,
    val readingProgress: Float,
    val totalPages: Int,
    val currentPage: Int,
)
