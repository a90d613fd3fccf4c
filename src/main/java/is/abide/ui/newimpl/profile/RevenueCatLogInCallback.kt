/*
 * Logs RevenueCat login outcomes at error level under one tag: failures with their code and
 * message, successes with the customer info and whether a customer was created.
 */
package `is`.abide.ui.newimpl.profile

import android.util.Log

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback

class RevenueCatLogInCallback : LogInCallback {
    override fun onError(error: PurchasesError) {
        Log.e("RevenueCat", "Code: ${error.code} Login error: " + error.message + " ")
    }
    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
        Log.e("RevenueCat", "customer: $customerInfo created: $created")
    }

}
