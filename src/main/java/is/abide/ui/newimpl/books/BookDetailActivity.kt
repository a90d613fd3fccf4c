/*
 * Shows one ebook passed in the launching intent, checks whether the customer has bought it, and
 * opens its content with Readium for display. On every resume the activity asks the Purchases
 * singleton for offerings and customer info. Once customer info arrives or fails,
 * prepareBookPublication runs, so its purchase check reads whatever customer info the view model
 * holds by then. That method records the purchase status and selected book on the view model, then
 * on the IO dispatcher turns the book's content URL into an asset and a publication and stores it
 * in currentPublication. The Compose screen set up in onCreate collects that flow and redraws when
 * the publication arrives.
 */
package `is`.abide.ui.newimpl.books

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.repository.api.model.EbookResponse
import `is`.abide.ux.compose.theme.AppTheme
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.readium.adapter.pdfium.document.PdfiumDocumentFactory
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.streamer.PublicationOpener
import org.readium.r2.streamer.parser.DefaultPublicationParser

@AndroidEntryPoint
class BookDetailActivity : Hilt_BookDetailActivity() {
    /**
     * Shared by the purchase callbacks, the loading coroutine and the screen: it carries
     * offerings, customer info, the selected book, the UI state and the opened publication.
     */
    val viewmodel by viewModels<BooksViewModel>()
    companion object {
        // Intent key under which the caller puts a parcelable EbookResponse; when it is absent,
        // prepareBookPublication does nothing.
        const val EXTRA_EBOOK = "extra_ebook"
    }

    /**
     * Written from the IO coroutine once the content URL is known, and read by the screen when it
     * composes.
     */
    var isPdf = false


    /**
     * Runs on every resume, so returning to this screen refreshes the offerings and re-runs the
     * purchase check and book loading.
     */
    override fun onResume() {
        // update offerings
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onReceived(offerings: Offerings) {
                viewmodel.customerOfferings.value = offerings
            }

            // On failure the offerings keep whatever value they held before.
            override fun onError(error: PurchasesError) {
            }
        })
        // update customer info
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                // Stored before preparing the book because prepareBookPublication reads customer
                // info back from the view model.
                viewmodel.customerInfoState.value = customerInfo
                val bookToDisplay = intent.getParcelableExtra<EbookResponse>(EXTRA_EBOOK)
                prepareBookPublication(bookToDisplay)
            }

            // The book is still prepared on failure, using any earlier customer info; if there is
            // none, the purchase map passed on is null.
            override fun onError(error: PurchasesError) {
                val bookToDisplay = intent.getParcelableExtra<EbookResponse>(EXTRA_EBOOK)
                prepareBookPublication(bookToDisplay)
            }
        })
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) viewmodel.currentPublication.value?.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bookToDisplay = intent.getParcelableExtra<EbookResponse>(EXTRA_EBOOK)
        viewmodel.loadEbooks()

        setContent {
            AppTheme {
                val publication by viewmodel.currentPublication.collectAsState()
                val isPdf = isPdf

                BookDetailScreen(publication, bookToDisplay, viewmodel.uiState, isPdf, onBackPressed = { finish() })
            }
        }
    }

    /**
     * Case-insensitive suffix check, so "Book.PDF" gives true while a null name gives false.
     */
    fun isPdf(fileName: String?): Boolean {
        return fileName?.lowercase()?.endsWith(".pdf") == true
    }

    fun prepareBookPublication(bookToDisplay: EbookResponse?) {
            if (bookToDisplay != null) {
                // --- Check 1: Is the book already purchased? ---
                val purchasedBooks = viewmodel.customerInfoState.value?.allPurchaseDatesByProduct?.filterValues { it != null } as Map<String, Date>?
                Log.wtf("JAAC", "purchasedBooks ${purchasedBooks?.keys?.toList()}")
                // Underscores and hyphens are removed on both sides before comparing, so a product
                // "book_one-v2" matches a paywall identifier "bookonev2"; with no customer info
                // the result is null.
                val isBookPurchased = purchasedBooks?.keys?.map { it.replace("_", "").replace("-", "") }?.contains(bookToDisplay.paywallIdentifier?.replace("_", "")?.replace("-", ""))
                // The full purchase map goes to the UI state, with an empty string standing in
                // when the book has no id.
                viewmodel.uiState.onUpdatePurchaseStatus(bookToDisplay.id ?: "", bookToDisplay.paywallIdentifier, purchasedBooks)
                viewmodel.selectedBook.value = bookToDisplay

                // The same client is handed to both the asset retriever and the parser below.
                val httpClient = DefaultHttpClient() // from org.readium.r2.shared.util.http
                val assetRetriever = AssetRetriever(contentResolver, httpClient)
                // Tied to lifecycleScope, so the work is cancelled when the activity is destroyed;
                // every resume starts a new load, which stops once a publication is open.
                lifecycleScope.launch(Dispatchers.IO) {
                    val url = viewmodel.getContentUrlForBook(bookToDisplay.id ?: "")
                    // Set before the null check, so a missing URL leaves it false.
                    isPdf = isPdf(url)
                    // The reader keeps the publication it was first given, so one already open stays.
                    if (viewmodel.currentPublication.value != null) return@launch

                    if (url != null) {
                        try {
                            // Remote URLs are used as they are; anything else is treated as a local file path
                            val absoluteUrl = when {
                                url.startsWith("https") -> {
                                    AbsoluteUrl(url)
                                }

                                else -> {
                                    AbsoluteUrl("file://" + url)
                                }
                            }

                            // AbsoluteUrl yields null for a string it cannot parse, and the load
                            // then stops after logging.
                            if (absoluteUrl == null) {
                                // Handle URL creation failure
                                Log.e("BookDetailActivity", "Failed to create URL from: $url")
                                return@launch
                            }

                            val result = assetRetriever.retrieve(absoluteUrl)
                            if (result.isSuccess) {
                                val asset = result.getOrNull()
                                if (asset != null) {
                                    // The PDFium factory lets the parser open PDF assets as well
                                    // as the other formats it handles.
                                    val parser = DefaultPublicationParser(
                                        context = this@BookDetailActivity,
                                        httpClient = httpClient,
                                        assetRetriever = assetRetriever,
                                        pdfFactory = PdfiumDocumentFactory(this@BookDetailActivity)
                                    )
                                    val opener = PublicationOpener(parser)
                                    // Opens the asset without prompting the user and without
                                    // credentials.
                                    val publicationResult = opener.open(asset, allowUserInteraction = false, credentials = null)

                                    if (publicationResult.isSuccess) {
                                        // Setting the flow makes the collecting screen recompose
                                        // with the opened publication.
                                        viewmodel.currentPublication.value = publicationResult.getOrThrow()
                                    } else {
                                        Log.e("BookDetailActivity", "Failed to parse publication")
                                    }
                                } else {
                                    Log.e("BookDetailActivity", "Asset is null")
                                }
                            } else {
                                Log.e("BookDetailActivity", "Failed to retrieve asset")
                            }
                        } catch (e: Exception) {
                            Log.e("BookDetailActivity", "Error processing book URL: $url", e)
                        }
                    }
                }
            }

    }
}
