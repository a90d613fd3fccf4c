/*
 * Handles the manage-subscription action: when account data exists, it sends an analytics event,
 * then sends known customers to manageSubscription and everyone else to SubscribeActivity.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.analytics.Analytics
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.settings.SettingsPreferenceFragment
import `is`.abide.utils.UserPreferences

import java.util.HashMap

internal class ManageSubscriptionClick(
    private val preferences: UserPreferences,
    private val context: Context
): () -> Unit {

    override fun invoke() {

        // With no stored account data nothing happens, not even the analytics event.
        preferences.accountData?.also {

            val map: HashMap<String, Any> = HashMap()
            Analytics.getInstance().sendEventToBackend("manageSubscriptionButtonTapped", map)

            // The flags are nullable, so == true treats null as not a customer.
            if (it.isPlayCustomer == true ||
                it.isStripeCustomer == true ||
                it.isItunesCustomer == true) {

                manageSubscription(it, context)

            } else context.run {

                val intent = Intent(this, SubscribeActivity::class.java)
                // Marks the launch as entered from the settings fragment, using its TAG.
                intent.putExtra("entered_from", SettingsPreferenceFragment.TAG)
                startActivity(intent)
            }
        }
    }
}
