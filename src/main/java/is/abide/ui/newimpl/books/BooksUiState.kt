package `is`.abide.ui.newimpl.books

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings

import `is`.abide.api.model.Bookmark
import `is`.abide.repository.api.model.EbookResponse

import java.util.Date

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * Group all UI state into a single data class
 */
data class BooksUiState(
    val ebooks: StateFlow<List<EbookResponse>> = MutableStateFlow(emptyList()),
    val selectedBook: StateFlow<EbookResponse?> = MutableStateFlow(null),
    val currentBookmarksFlow: StateFlow<List<Bookmark>> = MutableStateFlow(emptyList()),
    val isLoading: StateFlow<Boolean> = MutableStateFlow(false),
    val error: StateFlow<String?> = MutableStateFlow(null),
    val showOverlayMenu: StateFlow<Boolean> = MutableStateFlow(false),
    val showTextControl: StateFlow<Boolean> = MutableStateFlow(false),
    val show3Dots: StateFlow<Boolean> = MutableStateFlow(false),
    val showChapterList: StateFlow<Boolean> = MutableStateFlow(false),
    val showBookmarksList: StateFlow<Boolean> = MutableStateFlow(false),
    val showClose: StateFlow<Boolean> = MutableStateFlow(false),
    val showPaywallOverlay: StateFlow<Boolean> = MutableStateFlow(false),
    val publication: StateFlow<Publication?> = MutableStateFlow(null),
    val customerInfo: StateFlow<CustomerInfo?> = MutableStateFlow(null),
    val customerOfferings: StateFlow<Offerings?> = MutableStateFlow(null),
    val localLocator: StateFlow<Locator?> = MutableStateFlow(null),
    val onEbookSelected: (EbookResponse) -> Unit = {},
    val onRetry: () -> Unit = {},
    val onShowOverlayMenu: (Boolean) -> Unit = {},
    val onShowTextControlMenu: () -> Unit = {},
    val onShowClose: () -> Unit = {},
    val onShow3Dots: () -> Unit = {},
    val onShowPaywallOverlay: () -> Unit = {},
    val onShowChapterList: (Boolean) -> Unit = {},
    val onShowBookmarksList: (Boolean) -> Unit = {},
    val onIncreaseText: () -> Unit = {},
    val onDecreaseText: () -> Unit = {},
    val onMarkAsComplete: (EbookResponse) -> Unit = { _ -> },
    val onResetProgress: (EbookResponse) -> Unit = { _ -> },
    val onTocClick: (Link) -> Unit = { _ -> },
    val onNavigateToProgress: (Double) -> Unit = {},
    val onSaveBookMark: (Bookmark?) -> Unit = {},
    val onDeleteBookMarks: (List<String>) -> Unit = {},
    val onLoadBookmarks: (String)  -> Unit = {},
    val onDownload: (EbookResponse)  -> Unit = { _ -> },
    val onRemoveDownload: (EbookResponse)  -> Unit = { _ -> },
    val isBookDownloaded: (EbookResponse)  -> Boolean  = { _ -> false },
    val isDownloading: (EbookResponse)  -> Boolean  = { _ -> false },
    val onUpdatePurchaseStatus: (String, String?, Map<String, Date>?) -> Unit = {_,_,_->}
)
