/*
 * Starts a subscription purchase for one product id once a billing client finishes setup. After a
 * successful setup, it asks the activity's billing client for that product's details as a
 * subscription. It then builds purchase parameters from the first returned details and its first
 * subscription offer, and launches the purchase flow from the activity. Any other setup result, an
 * empty details list and a disconnect all end without a purchase screen.
 */
package `is`.abide.ui.newimpl.home

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList

class DeepLinkBillingListener(
    private val sku: String?,
    private val activity: HomeActivity
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only an OK setup code goes further; any other code returns silently without a retry.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // get sku details and launch billing flow

            // Query the product details for the given SKU as a subscription
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku ?: "")
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()

            // Whether the flow launches depends only on the returned list having an entry; the
            // result code passed to this callback is not checked.
            activity.billingClient.queryProductDetailsAsync(
                queryProductDetailsParams
            ) { billingResult, productDetailsList ->
                productDetailsList.firstOrNull()?.let {

                    // Create the ProductDetailsParams for this ProductDetails object:
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                            .setProductDetails(it)
                            .setOfferToken(it.subscriptionOfferDetails?.first()?.offerToken ?: "")
                            .build()
                    )
                    // Create the BillingFlowParams
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    // Launch the purchase flow
                    activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }

        }
    }

    /**
     * A lost connection is ignored here, so nothing reconnects or resumes a pending purchase.
     */
    override fun onBillingServiceDisconnected() {
    }
}
