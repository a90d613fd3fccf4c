// Stand-in for RevenueCat's purchases-ui paywall (see PaywallListener.kt): a dialog listing the offering's packages.
// A package's button buys it and Restore restores, both through the purchases SDK, whose answer goes to the
// listener; Close, or a dismissal, calls the dismiss request. With no offering it says so.
package com.revenuecat.purchases.ui.revenuecatui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith

@Composable
fun PaywallDialog(paywallDialogOptions: PaywallDialogOptions) {
    val options = paywallDialogOptions
    val activity = LocalContext.current.activity()
    Dialog(onDismissRequest = options.dismissRequest) {
        Column(Modifier.background(Color.White).padding(24.dp)) {
            // This stub lists each package as a button with its product title and price, and for a
            // null offering shows only a text; RevenueCat's paywall draws the offering's
            // configured paywall or a default one, and loads the current offering when none is
            // set.
            val packages = options.offering?.availablePackages.orEmpty()
            Text(options.offering?.serverDescription ?: "No offering available", color = Color.Black)
            packages.forEach { pkg ->
                Button(onClick = {
                    if (activity != null && Purchases.isConfigured) Purchases.sharedInstance.purchaseWith(
                        PurchaseParams.Builder(activity, pkg).build(),
                        onError = { error, cancelled ->
                            if (cancelled) options.listener?.onPurchaseCancelled() else options.listener?.onPurchaseError(error)
                        },
                        onSuccess = { transaction, info -> transaction?.let { options.listener?.onPurchaseCompleted(info, it) } },
                    )
                }) { Text("${pkg.product.title} ${pkg.product.price.formatted}") }
            }
            TextButton(onClick = {
                if (Purchases.isConfigured) Purchases.sharedInstance.restorePurchasesWith(
                    onError = { options.listener?.onRestoreError(it) },
                    onSuccess = { options.listener?.onRestoreCompleted(it) },
                )
            }) { Text("Restore") }
            TextButton(onClick = options.dismissRequest) { Text("Close") }
        }
    }
}

private tailrec fun Context.activity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.activity()
    else -> null
}
