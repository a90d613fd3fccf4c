/*
 * Shows a library of ebooks as a two-column grid and works out, for each book, whether the reader
 * owns it, how far they have read and which actions to offer. BooksScreen collects the flows of
 * BooksUiState and passes the values to BooksContent. BooksContent shows exactly one of four
 * views: a spinner, an error panel with retry, an empty placeholder or the grid. Each cell,
 * EbookItem, finds ownership by matching the book's paywall identifier against the customer's
 * purchased product ids and reads progress from a bookmark; these two values pick its label and
 * its menu entries. Every change leaves through uiState callbacks, and the only local state is
 * per-cell menu and paywall visibility.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialog
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialogOptions
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.repository.api.model.EbookResponse
import kotlin.math.ceil

/**
 * Turns the state holder's flows into plain values, so that a new emission on any of them
 * recomposes the content. The content sits in a full-size box with 15dp kept free at the bottom.
 * The whole uiState is passed down as well, because each grid item reads offerings and calls
 * per-book callbacks on it directly. [from] (shown from outside the library) and [onOpenLibrary] are
 * what the library's Books tab passes; this list needs neither.
 */
@Composable
fun BooksScreen(
    uiState: BooksUiState,
    isVisible: Boolean = true,
    onDismiss: () -> Unit = {},
    from: Boolean = false,
    onOpenLibrary: () -> Unit = {},
) {
    // Observe StateFlows using collectAsState
    val ebooks by uiState.ebooks.collectAsState()
    val isLoading by uiState.isLoading.collectAsState()
    val error by uiState.error.collectAsState()
    // Both customer values can be null until they are loaded; items treat a null customerInfo as
    // "nothing purchased".
    val customerInfo by uiState.customerInfo.collectAsState()
    val customerOfferings by uiState.customerOfferings.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 15.dp)
        ) {
            // The click and retry handlers are taken straight from uiState, so this composable
            // holds no logic of its own for them.
            BooksContent(
                ebooks = ebooks,
                isLoading = isLoading,
                error = error,
                customerInfo = customerInfo,
                customerOfferings = customerOfferings,
                onEbookClick = uiState.onEbookSelected,
                onRetry = uiState.onRetry,
                uiState = uiState
            )
        }
    }
}

/**
 * Stateless renderer: the same inputs always give the same one of four views, and every user
 * action goes back out through onEbookClick, onRetry or the uiState callbacks used in the items.
 */
@Composable
private fun BooksContent(
    ebooks: List<EbookResponse>,
    isLoading: Boolean,
    error: String?,
    customerInfo: CustomerInfo?,
    customerOfferings: Offerings?,
    onEbookClick: (EbookResponse) -> Unit,
    onRetry: () -> Unit,
    uiState: BooksUiState,
) {
    // Branch order sets priority. If isLoading is true and an error is also set, only the spinner
    // shows. If an error is set, it replaces the list even when ebooks already holds books, so
    // loaded books are never shown under a spinner or an error.
    when {
        isLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        error != null -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Error loading books",
                        style = AppTypography.titleSmall,
                        color = colorResource(R.color.neutral_text_high_contrast)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The raw error string is shown as it is, under a fixed heading.
                    Text(
                        text = error,
                        style = AppTypography.bodyMedium,
                        color = colorResource(R.color.neutral_text_low_contrast)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry only calls onRetry; the spinner appears only if that callback makes
                    // isLoading emit true.
                    TextButton(onClick = onRetry) {
                        Text("Retry")
                    }
                }
            }
        }

        // Reached only when nothing is loading and error is null, so an empty list here means a
        // load that succeeded with no books.
        ebooks.isEmpty() -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_playlist_cover_empty),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = colorResource(R.color.neutral_text_low_contrast)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = "Books",
                        style = AppTypography.titleSmall,
                        color = colorResource(R.color.neutral_text_high_contrast)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "No books available",
                        style = AppTypography.bodyMedium,
                        color = colorResource(R.color.neutral_text_low_contrast)
                    )
                }
            }
        }

        else -> {
            // Always two columns whatever the screen width, with 16dp between rows, 12dp between
            // columns and 16dp padding at the sides. For example, five books give three rows, and
            // the last row holds one item on the left.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each cell gets its own lambda that captures its ebook, so onEbookSelected
                // receives exactly the book that was tapped.
                items(ebooks) { ebook ->
                    EbookItem(
                        customerInfo = customerInfo,
                        ebook = ebook,
                        uiState = uiState,
                        onClick = { onEbookClick(ebook) }
                    )
                }
            }
        }
    }
}

/**
 * One grid cell: the cover, a status label, an optional downloaded icon and an overflow menu whose
 * entries depend on ownership, progress and download state. A click anywhere on the column calls
 * onClick, except on the dots button, which opens the menu instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EbookItem(
    customerInfo: CustomerInfo?,
    ebook: EbookResponse,
    uiState: BooksUiState,
    onClick: () -> Unit
) {
    // Menu visibility belongs to this cell alone. remember has no key, so the flag stays with the
    // cell's place in composition.
    var showDropdownMenu by remember { mutableStateOf(false) }
    // This is null while customerInfo is null, and ownership below then comes out false.
    val allPurchaseDatesByProduct = customerInfo?.allPurchaseDatesByProduct
    // Offerings are collected here from uiState rather than passed in as a parameter; they are
    // used only to choose the offering the paywall shows.
    val customerOfferingState by uiState.customerOfferings.collectAsState()
    // The column fills its grid cell's width, so the badge row below can spread its contents
    // across the whole cell.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.Start
    ) {
        // Cover image
        AsyncImage(
            model = ebook.coverImageUrl,
            contentDescription = ebook.title,
            modifier = Modifier
                .height(260.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.height(8.dp))
        // Row for badge and actions
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Badge shows NEW for purchased books not yet started, SAMPLE for books not purchased
            var _badgeText = ""
            // Find progress using the bookmark with type = currentPosition
            val bookmarkCurrentPosition = ebook.bookmarks?.firstOrNull {
                // Only the first bookmark whose type is exactly "currentPosition" counts. A null
                // bookmark list, or one with no bookmark of that type, leaves progression null.
                it.type == "currentPosition"
            }
            val progression = bookmarkCurrentPosition?.progression
            // ceil rounds any progress that has started upward. For example, 0.421 becomes 42.1
            // and then 43, and 0.001 becomes 1. So the value is 0 only when progression is exactly
            // 0 or missing, and the elvis maps missing to 0. Also, 0.995 becomes 99.5 and then
            // 100, which counts as finished.
            val progressPercentage = progression?.let {
                ceil(it * 100).toInt()
            } ?: 0
            // Product ids and the paywall identifier are compared without "_" and "-"
            val isUnorderly = allPurchaseDatesByProduct?.keys?.map {
                // For example, the product id "ebook_42" and the identifier "ebook-42" both reduce
                // to "ebook42" and match. A null identifier matches no key, and a null purchase
                // map gives false through the elvis.
                it.replace("_", "").replace("-", "")
            }?.contains(
                ebook.paywallIdentifier?.replace("_", "")?.replace("-", "")
            ) ?: false
            val userAlreadyBuyed = isUnorderly
            // Outcomes: a book not owned shows SAMPLE whatever its progress; an owned book at 0%
            // shows NEW; an owned book above 0% shows its progress text instead of a badge.
            val _showBadge = !userAlreadyBuyed || progressPercentage == 0
            // The text is set even when the badge is hidden; only the badge and its colour choice
            // read it.
            if (userAlreadyBuyed) {
                _badgeText = "NEW"
            } else {
                _badgeText = "SAMPLE"
            }
            // NEW takes the seaglass container colour and SAMPLE takes indigo, both with white
            // text.
            if (_showBadge) {
                // Badge: NEW or SAMPLE
                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(
                            if (_badgeText == "NEW") R.color.seaglass_60 else R.color.indigo_60
                        ),
                        contentColor = colorResource(R.color.white)
                    )
                ) {
                    Text(
                        text = _badgeText,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        style = AppTypography.labelStrong
                    )
                }
            } else {
                // Any value other than 100 prints as a percentage, so 43 shows "43%", and exactly
                // 100 shows "Finished". This branch is reached only for owned books with progress
                // above 0.
                val progrssString = if (progressPercentage != 100) "$progressPercentage%" else "Finished"
                Text(
                    text = progrssString,
                    color = colorResource(R.color.neutral_text_low_contrast),
                    style = AppTypography.labelRegular
                )
            }
            // This is read once for each recomposition of the item. The same value decides both
            // the cloud icon and whether the menu offers Download or Remove Download.
            val isDownloaded = uiState.isBookDownloaded(ebook)
            // Download status and actions
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 8dp end padding sits inside the 24dp size, so the icon is drawn in the
                // remaining width and keeps a gap before the dots button.
                if (isDownloaded) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cloud_book_library),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),
                        tint = colorResource(R.color.neutral_text_low_contrast)
                    )
                }

                // Wrapping the button and the DropdownMenu in one Box anchors the menu to the dots
                // button, so it opens next to that button.
                Box(
                    Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    // 3-dots menu button
                    IconButton(
                        onClick = { showDropdownMenu = true },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_dots_horizontal),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(R.color.neutral_text_low_contrast)
                        )
                    }

                    // Paywall visibility is also per cell. Only the "Unlock full book" entry sets
                    // it to true; it is cleared by the dismiss request or by any of the four
                    // listener callbacks.
                    var showPaywall by remember() {
                        mutableStateOf(
                            false
                        )
                    }
                    // The offering is looked up by this book's paywall identifier in the offerings
                    // collected above. While those offerings are still null, setOffering receives
                    // null.
                    if (showPaywall) {
                        // Any purchase or restore outcome closes the paywall and reloads the books
                        PaywallDialog(
                            PaywallDialogOptions.Builder()
                                .setOffering(
                                    customerOfferingState?.getOffering(ebook.paywallIdentifier ?: "")
                                )
                                .setListener(object : PaywallListener {
                                    override fun onPurchaseCompleted(
                                        customerInfo: CustomerInfo,
                                        storeTransaction: StoreTransaction
                                    ) {
                                        // Each callback follows the same order: hide the dialog,
                                        // ask uiState to reload, then run the interface's default.
                                        // Because cancel and error reload too, the list is
                                        // reloaded whatever the outcome.
                                        showPaywall = false
                                        uiState.onRetry()
                                        // The customerInfo parameter here shadows the item's
                                        // parameter. What updates ownership on screen is the
                                        // reload through onRetry, not this argument.
                                        super.onPurchaseCompleted(customerInfo, storeTransaction)
                                    }

                                    override fun onPurchaseCancelled() {
                                        showPaywall = false
                                        uiState.onRetry()
                                        super.onPurchaseCancelled()
                                    }

                                    override fun onPurchaseError(error: PurchasesError) {
                                        showPaywall = false
                                        uiState.onRetry()
                                        super.onPurchaseError(error)
                                    }

                                    // Only these four callbacks are overridden. Any other listener
                                    // event keeps the interface default and leaves showPaywall as
                                    // it was.
                                    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
                                        showPaywall = false
                                        uiState.onRetry()
                                        super.onRestoreCompleted(customerInfo)
                                    }
                                })
                                .setDismissRequest { showPaywall = false }
                                .build()
                        )
                    }

                    // Dropdown menu for per-book actions
                    DropdownMenu(
                        expanded = showDropdownMenu,
                        onDismissRequest = { showDropdownMenu = false },
                        modifier = Modifier.background(
                            colorResource(R.color.neutral_bg_level2)
                        )
                    ) {
                        // Offered only to owners who have not reached 100%. The menu is closed
                        // before onMarkAsComplete is called.
                        if (userAlreadyBuyed && progressPercentage != 100) {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = "Mark as finished",
                                        color = colorResource(R.color.neutral_text_high_contrast),
                                        style = AppTypography.labelRegular
                                    )
                                },
                                onClick = {
                                    showDropdownMenu = false
                                    uiState.onMarkAsComplete(ebook)
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_mark_complete),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = colorResource(R.color.neutral_text_high_contrast)
                                    )
                                }
                            )
                        }
                        // Exactly one of the two download entries appears, chosen by the
                        // isDownloaded value computed above.
                        if (isDownloaded) {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = "Remove Download",
                                        color = colorResource(R.color.red_60),
                                        style = AppTypography.labelRegular
                                    )
                                },
                                onClick = {
                                    showDropdownMenu = false
                                    uiState.onRemoveDownload(ebook)
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_delete),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = colorResource(R.color.red_60)
                                    )
                                }
                            )
                        } else {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = "Download",
                                        color = colorResource(R.color.neutral_text_high_contrast),
                                        style = AppTypography.labelRegular
                                    )
                                },
                                onClick = {
                                    showDropdownMenu = false
                                    uiState.onDownload(ebook)
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_cloud_download),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = colorResource(R.color.neutral_text_high_contrast)
                                    )
                                }
                            )
                        }
                        // The last slot works like this: readers who do not own the book see
                        // "Unlock full book", which opens the paywall in place of a callback.
                        // Owners at exactly 100% see "Re-read book". Owners between 1% and 99% get
                        // no entry here. The unlock entry is limited to 200dp by 40dp.
                        if (!userAlreadyBuyed) {
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = "Unlock full book",
                                        color = colorResource(R.color.neutral_text_high_contrast),
                                        style = AppTypography.labelRegular
                                    )
                                },
                                onClick = {
                                    showDropdownMenu = false
                                    showPaywall = true
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_lock),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = colorResource(R.color.neutral_text_high_contrast)
                                    )
                                },
                                modifier = Modifier.sizeIn(
                                    maxWidth = 200.dp,
                                    maxHeight = 40.dp
                                )
                            )
                        } else if (progressPercentage == 100) {
                            // Re-read hands the book to onResetProgress. Like the other entries,
                            // it closes the menu first.
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = "Re-read book",
                                        color = colorResource(R.color.neutral_text_high_contrast),
                                        style = AppTypography.labelRegular
                                    )
                                },
                                onClick = {
                                    showDropdownMenu = false
                                    uiState.onResetProgress(ebook)
                                },
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_mark_book),
                                        contentDescription = null,
                                        modifier = Modifier.size(24.dp),
                                        tint = colorResource(R.color.neutral_text_high_contrast)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
