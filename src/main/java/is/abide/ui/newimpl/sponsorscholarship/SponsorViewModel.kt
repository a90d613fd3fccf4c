/*
 * Drives a scholarship sponsorship form from availability check to payment reporting. A caller
 * sets scholarship first; getSponsorshipInfo and startSponsorship look up its detail href in the
 * repository and report through one-shot LiveData events. startSponsorship also stores the form
 * fields, which handlePurchase later combines with the billing purchase token and posts to the
 * scholarship's sponsor href. Because the form fields live on the view model, handlePurchase must
 * come after startSponsorship to send the entered values.
 */
package `is`.abide.ui.newimpl.sponsorscholarship

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.api.model.Scholarship
import `is`.abide.repository.api.model.Sponsorship
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.repository.database.CommunityRepository
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

class SponsorViewModel @Inject constructor(
    app: Application,
    private val communityRepository: CommunityRepository,
    private val analytics: Analytics,
    private val preferences: UserPreferences
) : BaseViewModel(app) {

    //region Data
    var scholarship: Scholarship? = null

    var name: String? = null
    var email: String? = null
    var message: String? = null
    var shareEmail: Boolean? = null

    /**
     * Set to true only when the repository reports sponsored == false; false otherwise.
     */
    var scholarshipAvailable = SingleLiveEvent<Boolean>()
    var startPayment = SingleLiveEvent<Boolean>()
    var scholarshipError = SingleLiveEvent<String>()
    var scholarshipPayedWithError = SingleLiveEvent<String>()
    var sponsorDone = SingleLiveEvent<String>()
    //endregion

    //region UI logic
    fun getTitle(): String {
        // isNullOrEmpty covers both a null scholarship and an empty first name, so either yields
        // the generic title.
        return if (scholarship?.authorFirstName.isNullOrEmpty())
            abideApplication.getString(R.string.help_this_user)
        else
            abideApplication.getString(R.string.help_user, scholarship?.authorFirstName)
    }

    fun getAuthorName(): String {
        return scholarship?.authorName ?: ""
    }

    fun getSponsorshipInfo() {
        // With no scholarship or detail href, no request is made and no event fires.
        scholarship?.detail?.href?.let { scholarshipHref ->
            viewModelScope.launch {
                val result = communityRepository.getScholarshipInfo(scholarshipHref)
                if (result.status == Status.SUCCESS) {
                    scholarshipAvailable.postValue(
                        result.data?.sponsored == false
                    )
                } else {
                    // A failure carrying no message posts nothing, so observers see no event.
                    result.message?.let {
                        scholarshipError.postValue(it)
                    }
                }
            }
        }
    }

    fun startSponsorship(
        sharePersonalInfo: Boolean,
        name: String?,
        email: String?,
        message: String
    ) {
        // Fields are stored before validation, so even rejected input is what handlePurchase would
        // later send.
        this.name = name
        this.email = email
        this.message = message
        shareEmail = sharePersonalInfo

        // Only blank values are rejected; missing (null) values pass
        if (sharePersonalInfo && (name?.trim()?.isEmpty() == true || email?.trim()?.isEmpty() == true)) {
            scholarshipError.postValue(abideApplication.getString(R.string.fill_sponsorship_info))
            return
        }

        viewModelScope.launch {
            // A missing href ends the coroutine without posting any event.
            val scholarshipHref = scholarship?.detail?.href ?: return@launch
            val result = communityRepository.getScholarshipInfo(scholarshipHref)
            // Status is not checked here: sponsored false starts payment, while sponsored true,
            // null or missing data posts unavailability.
            if (result.data?.sponsored == false) {
                startPayment.postValue(true)
            } else {
                scholarshipAvailable.postValue(false)
            }
        }
    }

    fun handlePurchase(purchase: Purchase) {
        viewModelScope.launch {
            val paymentData = Sponsorship(
                message = message,
                shareEmail = shareEmail ?: false,
                email = email,
                firstName = name,
                purchaseToken = purchase.purchaseToken
            )
            val result = communityRepository.sendSponsorPayment(
                scholarship?.sponsor?.href ?: "", paymentData
            )
            if (result.status == Status.SUCCESS) {
                // Both outcomes carry the purchase token so the observer can act on that purchase
                // either way.
                sponsorDone.postValue(purchase.purchaseToken)
            } else {
                scholarshipPayedWithError.postValue(purchase.purchaseToken)
            }
        }
    }

    fun getCurrentUserName(): String {
        return preferences.accountData?.firstName ?: ""
    }

    fun getCurrentUserEmail(): String {
        return preferences.accountData?.email ?: ""
    }
    //endregion
}
