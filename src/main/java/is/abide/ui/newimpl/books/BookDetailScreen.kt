/*
 * Draws the book reader from the flows in BooksUiState, the loaded publication and the ebook
 * record. The composables stack in a Box, so each later layer draws over the earlier ones: reader
 * or spinner, top controls, unlock button, paywall dialog, menu row, then the chapter and bookmark
 * lists. Taps only call uiState's handlers or the given back action. ReaderContainer puts the
 * navigator fragment into the activity's fragment manager under the tag reader.
 */
package `is`.abide.ui.newimpl.books

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialog
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialogOptions
import `is`.abide.R
import `is`.abide.repository.api.model.EbookResponse
import `is`.abide.ui.newimpl.books.reader.EpubReaderFragment
import `is`.abide.ui.newimpl.books.reader.PdfReaderFragment
import `is`.abide.ux.compose.theme.AppTheme
import org.readium.r2.shared.publication.Publication

/**
 * The reader: the book's EPUB or PDF navigator under its default controls (close, the dots that
 * open the menu, and while a premium book isn't bought, the button to its paywall) or the menu with
 * back, chapters and bookmarks; the chapter list jumps through onTocClick, the bookmark button
 * saves the current page or removes the bookmark already on it.
 */
@Composable
fun BookDetailScreen(
    publication: Publication?,
    ebook: EbookResponse?,
    uiState: BooksUiState,
    isPdf: Boolean,
    onBackPressed: () -> Unit
) {
    // Each flow is collected as Compose state, so any change recomposes the screen.
    val showOverlay by uiState.showOverlayMenu.collectAsState()
    val showChapters by uiState.showChapterList.collectAsState()
    val showBookmarks by uiState.showBookmarksList.collectAsState()
    val bookmarks by uiState.currentBookmarksFlow.collectAsState()
    val locator by uiState.localLocator.collectAsState()
    val showClose by uiState.showClose.collectAsState()
    val show3Dots by uiState.show3Dots.collectAsState()
    val showPaywallOverlay by uiState.showPaywallOverlay.collectAsState()
    val customerInfo by uiState.customerInfo.collectAsState()
    val offerings by uiState.customerOfferings.collectAsState()
    // Kept by remember, so it survives recomposition but not recreation of the activity; it is
    // also handed to PaywallResultListener along with uiState.
    val paywall = remember { mutableStateOf(false) }
    // Bought as the books list tells it: a purchased product matches the paywall identifier, "_" and "-" aside.
    val bought = customerInfo?.allPurchaseDatesByProduct?.keys?.map { it.replace("_", "").replace("-", "") }
        ?.contains(ebook?.paywallIdentifier?.replace("_", "")?.replace("-", "")) == true
    Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.neutral_bg_level1))) {
        // Until the publication loads, a spinner stands where the reader goes.
        if (publication == null) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            ReaderContainer(isPdf)
        }
        if (showClose || show3Dots) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // When only the dots show, the close button keeps its slot, disabled and without
                // an icon, so SpaceBetween keeps the dots at the right edge.
                IconButton(onClick = onBackPressed, enabled = showClose) { if (showClose) Icon(Icons.Default.Close, contentDescription = "close") }
                if (show3Dots) IconButton(onClick = { uiState.onShowOverlayMenu(true) }) { Icon(Icons.Default.MoreHoriz, contentDescription = "menu") }
            }
        }
        // All three must hold: with the overlay flag on, premium true and no matching purchase,
        // the button shows. A null ebook makes premium == true false, so the button hides.
        if (showPaywallOverlay && ebook?.premium == true && !bought) {
            Button(onClick = { paywall.value = true }, modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) { Text("Unlock full book") }
        }
        if (paywall.value) {
            // Looks up the offering by the paywall identifier, with an empty string when the ebook
            // or its identifier is null.
            PaywallDialog(
                PaywallDialogOptions.Builder()
                    .setOffering(offerings?.getOffering(ebook?.paywallIdentifier ?: ""))
                    .setListener(PaywallResultListener(uiState, paywall))
                    .setDismissRequest { paywall.value = false }
                    .build()
            )
        }
        if (showOverlay) {
            // The current page's bookmark must have type bookmark, the same href, and a stored
            // position one below the locator's. A locator at position 5 matches a bookmark saved
            // as 4; with no position, the locator counts as 1 and matches 0.
            val onPage = bookmarks.firstOrNull { it.type == "bookmark" && it.href == locator?.href?.toString() && it.position == (locator?.locations?.position ?: 1) - 1 }
            Row(
                modifier = Modifier.fillMaxWidth().background(colorResource(R.color.neutral_bg_level2)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back") }
                // The title comes from the ebook record, then from the publication metadata, and
                // is blank if neither has one.
                Text(ebook?.title ?: publication?.metadata?.title ?: "", modifier = Modifier.weight(1f), color = AppTheme.colors.onBackground, maxLines = 1)
                IconButton(onClick = { uiState.onShowChapterList(!showChapters) }) { Icon(Icons.AutoMirrored.Filled.List, contentDescription = "chapters") }
                IconButton(onClick = { uiState.onShowBookmarksList(!showBookmarks) }) { Icon(Icons.Default.BookmarkBorder, contentDescription = "bookmarks") }
                // Passes the match from above, or null when this page has none; the icon is filled
                // while a match exists.
                IconButton(onClick = { uiState.onSaveBookMark(onPage) }) {
                    Icon(if (onPage != null) Icons.Default.Bookmark else Icons.Default.BookmarkBorder, contentDescription = "bookmark this page")
                }
            }
        }
        // Shown only with a publication, since the list is its table of contents. The 56 dp top
        // padding comes before the background, so the top strip stays uncovered.
        if (showChapters && publication != null) {
            LazyColumn(modifier = Modifier.padding(top = 56.dp).fillMaxSize().background(colorResource(R.color.neutral_bg_level1))) {
                // A row falls back to the link's href when the link has no title; a tap jumps
                // there and closes the list.
                items(publication.tableOfContents) { link ->
                    Text(
                        link.title ?: link.href.toString(),
                        modifier = Modifier.fillMaxWidth().clickable { uiState.onTocClick(link); uiState.onShowChapterList(false) }.padding(16.dp),
                        color = AppTheme.colors.onBackground
                    )
                }
            }
        }
        if (showBookmarks) {
            LazyColumn(modifier = Modifier.padding(top = 56.dp).fillMaxSize().background(colorResource(R.color.neutral_bg_level1))) {
                // Only entries of type bookmark are listed, the same filter the page match uses.
                items(bookmarks.filter { it.type == "bookmark" }) { mark ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            // Jumps by whole-book progression; a bookmark without one goes to 0.0,
                            // the start.
                            uiState.onNavigateToProgress(mark.totalProgression ?: 0.0)
                            uiState.onShowBookmarksList(false)
                        }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(mark.title ?: "", color = AppTheme.colors.onBackground)
                            Text(mark.createdAt ?: "", color = colorResource(R.color.neutral_text_low_contrast))
                        }
                        // Sends the id in a one-item list, or an empty list when the bookmark has
                        // no id.
                        IconButton(onClick = { uiState.onDeleteBookMarks(listOfNotNull(mark.id)) }) { Icon(Icons.Default.Delete, contentDescription = "delete") }
                    }
                }
            }
        }
    }
}

/** Hosts the book's navigator fragment (EPUB or PDF) in the activity's fragment manager. */
@Composable
private fun ReaderContainer(isPdf: Boolean) {
    // Needs a FragmentActivity host; any other context fails this cast.
    val activity = LocalContext.current as FragmentActivity
    // Remembered so recomposition keeps the same container id; a fresh composition gets a new id,
    // which the check below handles.
    val containerId = remember { View.generateViewId() }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).apply {
                id = containerId
                // Posted so the transaction runs once the container view is attached and can be
                // found by its id.
                post {
                    // A reader restored after recreation still targets the container it had before.
                    val shown = activity.supportFragmentManager.findFragmentByTag("reader")
                    // There are three cases: with no reader yet, one is added; a reader already in
                    // this container is kept; a reader in any other container is removed and a new
                    // one takes its place here. isPdf is read only when this runs, so it picks the
                    // fragment type once.
                    if (shown == null || shown.id != containerId) {
                        // commitAllowingStateLoss lets the swap go through even after state is
                        // saved, where commit would throw.
                        activity.supportFragmentManager.beginTransaction()
                            .apply { if (shown != null) remove(shown) }
                            .replace(containerId, if (isPdf) PdfReaderFragment() else EpubReaderFragment(), "reader")
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    )
}
