// Stand-in for RevenueCat's purchases-ui paywall (see PaywallListener.kt): the options of a paywall dialog.
package com.revenuecat.purchases.ui.revenuecatui

import com.revenuecat.purchases.Offering

class PaywallDialogOptions private constructor(
    val offering: Offering?,
    val listener: PaywallListener?,
    val dismissRequest: () -> Unit,
) {
    class Builder {
        private var offering: Offering? = null
        private var listener: PaywallListener? = null
        private var dismissRequest: () -> Unit = {}

        fun setOffering(offering: Offering?) = apply { this.offering = offering }
        fun setListener(listener: PaywallListener?) = apply { this.listener = listener }
        fun setDismissRequest(dismissRequest: () -> Unit) = apply { this.dismissRequest = dismissRequest }
        fun build() = PaywallDialogOptions(offering, listener, dismissRequest)
    }
}
