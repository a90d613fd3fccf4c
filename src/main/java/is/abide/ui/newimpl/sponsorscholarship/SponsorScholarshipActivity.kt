/*
 * Runs the screen where a user pays to sponsor a scholarship through Google Play in-app billing.
 * onCreate takes the Scholarship from the intent, hands it to SponsorViewModel and reacts to its
 * LiveData. If the scholarship is available, the billing client connects, looks up the product
 * price and then fills in the form. The help button asks the view model to start a sponsorship,
 * and its startPayment signal opens the Play purchase flow. Finished purchases go back to the view
 * model, and its done or error signals lead to consuming the purchase token and showing a closing
 * dialog.
 */
package `is`.abide.ui.newimpl.sponsorscholarship

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.databinding.ActivitySponsorScholarshipBinding
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toInvisible
import `is`.abide.ui.newimpl.util.toVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class SponsorScholarshipActivity : Hilt_SponsorScholarshipActivity(), PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Intent extra key for the Scholarship parcelable; onCreate asserts it is present, so
         * starting this screen without it throws.
         */
        const val EXTRA_SCHOLARSHIP = "scholarship"
        /**
         * Product id that is queried for its price and matched against purchase SKUs in
         * onPurchasesUpdated.
         */
        private const val SKU_SPONSOR = "pif_year_one"
    }

    private lateinit var viewBinding: ActivitySponsorScholarshipBinding

    private val sponsorViewModel by viewModels<SponsorViewModel>()

    /**
     * Assigned only in initBillingInfo, which runs once the view model reports the scholarship as
     * available.
     */
    internal lateinit var billingClient: BillingClient
    /**
     * Stays null until the SKU query returns; while it is null, startPaymentFlow does nothing.
     */
    internal var skuDetails: SkuDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySponsorScholarshipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Get the scholarship
        val scholarship = intent.getParcelableExtra<Scholarship>(EXTRA_SCHOLARSHIP)!!
        sponsorViewModel.scholarship = scholarship

        // Observe changes

        sponsorViewModel.scholarshipAvailable.observe(this) {
            // A true value starts the billing connection, and the form is revealed only after the
            // price arrives; false shows a blocking dialog that closes the screen.
            if (it) initBillingInfo()
            else showNoAvailableMessage()
        }

        sponsorViewModel.startPayment.observe(this) {
            // Runs on the IO dispatcher inside lifecycleScope, so a launch still pending when the
            // activity is destroyed is cancelled.
            lifecycleScope.launch(Dispatchers.IO) {
                startPaymentFlow()
            }
        }

        sponsorViewModel.scholarshipError.observe(this) {
            viewBinding.pbPayment.toInvisible()
            viewBinding.btnHelp.toVisible()
            showAbideDialog(it)
        }

        sponsorViewModel.scholarshipPayedWithError.observe(this) {
            // The charge went through, but the sponsorship step reported an error, so the purchase
            // is still consumed and a specific message replaces the default success text.
            consumeProduct(it, message = getString(R.string.sponsor_payed_with_error))
        }

        sponsorViewModel.sponsorDone.observe(this, Observer {
            consumeProduct(it)
        })

        sponsorViewModel.getSponsorshipInfo()

        // Swaps the button for the progress bar so it cannot be tapped twice; the button comes
        // back only through the error or cancel paths.
        viewBinding.btnHelp?.setOnClickListener {
            hideKeyboard(it)
            viewBinding.pbPayment?.toVisible()
            it.toInvisible()
            viewBinding.etName.clearFocus()
            viewBinding.etEmail.clearFocus()
            viewBinding.etMessage.clearFocus()

            // Name and email are read even when the share switch hides their fields; the switch
            // state is passed along so the view model can decide.
            val shareSponsorDetail = viewBinding.swShareInfo.isChecked
            val sponsorName = viewBinding.etName.text.toString()
            val sponsorEmail = viewBinding.etEmail.text.toString()
            val message = viewBinding.etMessage.text.toString()

            sponsorViewModel.startSponsorship(shareSponsorDetail, sponsorName, sponsorEmail, message)
        }
    }

    /**
     * Called only from the SKU query callback, so price is the product's introductory or regular
     * price, or null if no product came back.
     */
    internal fun initViews(price: String?) {
        // Same title for the header and the button
        val title = sponsorViewModel.getTitle()
        viewBinding.tvTitle.text = title
        viewBinding.btnHelp.text = title
        viewBinding.tvSponsorMessagePrice.text =
                getString(R.string.sponsor_message_price, sponsorViewModel.getAuthorName(), price)

        viewBinding.etName.setText(sponsorViewModel.getCurrentUserName())
        viewBinding.etEmail.setText(sponsorViewModel.getCurrentUserEmail())

        viewBinding.swShareInfo?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) showPersonalInfoView()
            else hidePersonalInfoView()
        }

        // Hides the loading spinner and shows the form only now, after the text fields and price
        // are set.
        scholarshipAvailable()
    }

    private fun hidePersonalInfoView() {
        viewBinding.tvName?.toGone()
        viewBinding.etName?.toGone()

        viewBinding.tvEmail?.toGone()
        viewBinding.etEmail?.toGone()

        viewBinding.requiredName?.toGone()
        viewBinding.requiredEmail?.toGone()
    }

    private fun showPersonalInfoView() {
        viewBinding.tvName?.toVisible()
        viewBinding.etName?.toVisible()

        viewBinding.tvEmail?.toVisible()
        viewBinding.etEmail?.toVisible()

        viewBinding.requiredName?.toVisible()
        viewBinding.requiredEmail?.toVisible()
    }

    private fun scholarshipAvailable() {
        viewBinding.pbScholarship.toGone()
        viewBinding.container.toVisible()
    }

    private fun showNoAvailableMessage() {
        val builder = AlertDialog.Builder(this)

        // The dialog cannot be dismissed; closing it sets RESULT_OK and finishes the activity.
        builder.setMessage(R.string.this_scholarship_is_not_available)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.close_button_description)) { _, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        val alert = builder.create()
        alert.setTitle(getString(R.string.sorry))
        alert.show()
    }

    private fun showSuccessMessage(message: String? = null) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.thanks)
        // A null message falls back to the generic sponsor success string.
        builder.setMessage(message ?: getString(R.string.sponsor_success))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.close_button_description)) { _, _ ->
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        val alert = builder.create()
        alert.show()
    }

    private fun initBillingInfo() {
        // This activity is both the purchase listener (onPurchasesUpdated) and the connection
        // listener (onBillingSetupFinished).
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        billingClient.startConnection(this)
    }

    private fun retrieveSkuDetail() {
        val skuList = ArrayList<String>()
        skuList.add(SKU_SPONSOR)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType("inapp")

        // The query runs on IO, and its callback posts back to the UI thread because it sets
        // skuDetails and touches views.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                billingClient.querySkuDetailsAsync(params.build()) { _, skuDetailsList ->
                    runOnUiThread {
                        // Process the result.
                        skuDetails = skuDetailsList?.getOrNull(0)
                        // An introductory price takes priority: if it is null or empty, the
                        // regular price string is shown, otherwise the introductory one.
                        val price = if (skuDetails?.introductoryPrice.isNullOrEmpty())
                            skuDetails?.price else skuDetails?.introductoryPrice
                        initViews(price)
                    }
                }
            }
        }
    }

    internal fun startPaymentFlow() {
        skuDetails?.let {
            val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
            // The outcome is not returned here; it arrives later in onPurchasesUpdated.
            billingClient.launchBillingFlow(this@SponsorScholarshipActivity, flowParams)
        }
    }

    /**
     * Consuming the token lets the same one-time product be bought again; the consume result is
     * ignored, so the dialog appears whatever the outcome unless consumeInSilence is true.
     */
    private fun consumeProduct(purchaseToken: String, consumeInSilence: Boolean = false, message: String? = null) {
        val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
        billingClient.consumeAsync(params) { _, _ ->
            if (!consumeInSilence)
                showSuccessMessage(message)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back button, and the item is still passed on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        return "sponsor_scholarship"
    }

    /**
     * Starts the price lookup and the history cleanup once setup has finished; billingResult is
     * not inspected.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        retrieveSkuDetail()
        consumePendingItems()
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * Result of the purchase flow
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result with a list is handled, and only purchases that include SKU_SPONSOR
        // are sent to the view model.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                Timber.d("Purchase completed")
                if (purchase.skus.contains(SKU_SPONSOR)) {
                    Timber.d("purchase sponsor")
                    sponsorViewModel.handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            viewBinding.pbPayment?.toInvisible()
            viewBinding.btnHelp.toVisible()
            Timber.d("purchased cancel by user")
        } else {
            // Every other response code also restores the button so the user can try again.
            viewBinding.pbPayment?.toInvisible()
            viewBinding.btnHelp.toVisible()
            Timber.d("purchase cancel by default")
        }
    }

    private fun consumePendingItems() {
        // Each record in the in-app purchase history is consumed silently, whatever its SKU, so no
        // success dialog appears at startup.
        billingClient.queryPurchaseHistoryAsync(SkuType.INAPP) { _, historyList ->
            if (historyList != null) {
                for (purchaseHistoryRecord in historyList) {
                    consumeProduct(purchaseHistoryRecord.purchaseToken, true)
                }
            }

        }
    }
}
