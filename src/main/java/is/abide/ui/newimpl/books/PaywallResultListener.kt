/*
 * Closes the paywall and reloads the book content whenever a paywall flow ends, whether it ends in
 * a purchase, a restore, an error or a cancellation. Each callback sets the shared Compose state
 * flag to false, which hides the paywall wherever that flag is read. It then calls onRetry on the
 * books UI state and finally runs the PaywallListener default.
 */
package `is`.abide.ui.newimpl.books

import androidx.compose.runtime.MutableState

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener

class PaywallResultListener(
    private val uiState: BooksUiState,
    private val showPaywallDelegate: MutableState<Boolean>
) : PaywallListener {

    override fun onRestoreCompleted(customerInfo: CustomerInfo) {
        // Close the paywall and reload the book content.
        showPaywallDelegate.value = false
        uiState.onRetry()
        super.onRestoreCompleted(customerInfo)
    }

    override fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {
        // Purchase is done - close the paywall and reload the book content.
        showPaywallDelegate.value = false
        uiState.onRetry()
        super.onPurchaseCompleted(customerInfo, storeTransaction)
    }

    /**
     * Errors take the same path as success: the paywall closes and onRetry runs even though
     * nothing was bought.
     */
    override fun onPurchaseError(error: PurchasesError) {
        showPaywallDelegate.value = false
        uiState.onRetry()
        super.onPurchaseError(error)
    }

    /**
     * A cancellation is handled the same way.
     */
    override fun onPurchaseCancelled() {
        showPaywallDelegate.value = false
        uiState.onRetry()
        super.onPurchaseCancelled()
    }
}
