/*
 * Holds the paywall's state and its calls to the store SDK and the account repository.
 * loadOfferings fills a map from plan type to store package. purchase looks the selected plan up
 * in that map, buys it, sends the transaction to the backend and reads the account back. restore
 * asks the store to restore and also reads the account back. Both paths end by setting isPremium
 * from the repository, which the activity watches. The screen shares restorePurchase and
 * selectedType through uiState.
 */
package `is`.abide.ui.newimpl.payment

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitRestore
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.analytics.Analytics
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.model.Purchase
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The paywall: offerings, purchase and restore go through the store's SDK; a purchase is then
 * sent to the backend, and premium access is only what the account returned by the backend says.
 */
@HiltViewModel
class SubscribeViewModel @Inject constructor(
    private val app: Application,
    private val preferences: UserPreferences,
    private val accountRepository: AccountRepository
) : AndroidViewModel(app) {

    /**
     * Yearly is selected until the user picks another plan.
     */
    private val selectedType = MutableStateFlow(SubscriptionType.YEARLY_SUBSCRIPTION)
    /**
     * True only while a restore coroutine runs; the screen relabels its purchase button from it.
     */
    private val restorePurchase = MutableStateFlow(false)
    /**
     * Empty until loadOfferings succeeds; purchase() gives up on any plan missing from it.
     */
    private val packages = mutableMapOf<SubscriptionType, com.revenuecat.purchases.Package>()

    /**
     * Seeded from the stored flag, so collectors see that value before any account is read.
     */
    private val _isPremium = MutableStateFlow(preferences.isPremiumUser())
    val isPremium: StateFlow<Boolean> = _isPremium

    /** The screen that opened the paywall ("entered_from"). */
    var enteredFrom: String = ""

    /**
     * Passes the same flows this class writes, so a selection change and the restore flag reach
     * the screen without copying.
     */
    val uiState = SubscribeActivityUiState(
        restorePurchase = restorePurchase,
        selectedSubscriptionType = selectedType,
        onChangeSubscriptionType = { selectedType.value = it },
    )

    fun loadOfferings() {
        // With the SDK not configured nothing loads and packages stays empty, so a later
        // purchase() logs and returns.
        if (!Purchases.isConfigured) return
        viewModelScope.launch {
            try {
                // No current offering means nothing is added. Only annual and monthly packages are
                // kept, and a second package of the same type overwrites the first.
                Purchases.sharedInstance.awaitOfferings().current?.availablePackages?.forEach {
                    when (it.packageType) {
                        PackageType.ANNUAL -> packages[SubscriptionType.YEARLY_SUBSCRIPTION] = it
                        PackageType.MONTHLY -> packages[SubscriptionType.MONTHLY_SUBSCRIPTION] = it
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                // A failure keeps any packages added before it.
                Timber.e(e, "offerings unavailable")
            }
        }
    }

    /** Buys the selected plan; with no offering or store answer, nothing changes. */
    fun purchase(activity: Activity) {
        val pkg = packages[selectedType.value]
        if (pkg == null || !Purchases.isConfigured) {
            Timber.w("no %s offering to buy (%s)", selectedType.value, enteredFrom)
            return
        }
        viewModelScope.launch {
            try {
                // Suspends until the store answers; a cancelled or failed purchase throws, so the
                // backend is never told about it.
                val transaction = Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(activity, pkg).build()).storeTransaction
                // Sends the token and the first product id, which is null when the list is empty,
                // together with the analytics id or an empty string when that id is null.
                accountRepository.updateAccountWithPurchase(
                    Purchase(
                        packageName = app.packageName,
                        purchaseToken = transaction.purchaseToken,
                        productId = transaction.productIds.firstOrNull()
                    ),
                    Analytics.getInstance().appsFlyerUID ?: ""
                )
                // Premium comes from the account read back here, not from the store transaction.
                refreshAccount()
            } catch (e: Exception) {
                Timber.e(e, "purchase did not complete")
            }
        }
    }

    /** Asks the store to restore, then reads the account back from the backend. */
    fun restore() {
        // Set before the coroutine starts so the screen changes its label at once.
        restorePurchase.value = true
        viewModelScope.launch {
            try {
                // Without a configured SDK the store step is skipped, but the account is still
                // read back.
                if (Purchases.isConfigured) Purchases.sharedInstance.awaitRestore()
                accountRepository.getAccountRestored()
                _isPremium.value = accountRepository.hasPremiumAccess()
            } catch (e: Exception) {
                Timber.e(e, "restore did not complete")
            } finally {
                // Reset whether the restore completed or threw.
                restorePurchase.value = false
            }
        }
    }

    /**
     * Fetches the account first so that hasPremiumAccess reads the fresh state; it suspends, so
     * callers need a coroutine.
     */
    suspend fun refreshAccount() {
        accountRepository.getAccount()
        _isPremium.value = accountRepository.hasPremiumAccess()
    }
}
