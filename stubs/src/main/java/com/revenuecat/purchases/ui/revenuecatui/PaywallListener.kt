// Stand-in for RevenueCat's purchases-ui paywall: the one purchases-ui served here (8.0.0) is built against an
// older purchases than the one served (8.12.1) and throws NoSuchMethodError as it draws. What the app calls of it:
// the listener, the options and the dialog, which lists the offering's packages and hands a purchase or a
// restore on to the purchases SDK.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

/** What a paywall reports; each has a default that does nothing. */
interface PaywallListener {
    fun onPurchaseCompleted(customerInfo: CustomerInfo, storeTransaction: StoreTransaction) {}
    fun onPurchaseError(error: PurchasesError) {}
    fun onPurchaseCancelled() {}
    fun onRestoreCompleted(customerInfo: CustomerInfo) {}
    fun onRestoreError(error: PurchasesError) {}
}
