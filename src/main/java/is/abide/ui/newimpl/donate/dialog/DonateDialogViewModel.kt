/*
 * Holds the state of a donation dialog: an amount picked from preset options or typed in, a
 * one-time or monthly type, and an email checked against a pattern once an amount is set. Each
 * field lives in a MutableStateFlow, and uiState bundles these flows with handlers the UI calls
 * back into. Amount changes write through to donationRepository.donationAmount, which the email
 * checks then read, so an amount should be set before the email is judged. A payment client secret
 * is fetched by a suspend call, and one-shot outcomes are signalled through SingleLiveEvent
 * fields.
 */
package `is`.abide.ui.newimpl.donate.dialog

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `is`.abide.R
import `is`.abide.repository.DonationRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.ui.newimpl.donate.free.magazine.MagazineDialogContent
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class DonateDialogViewModel @Inject constructor(
    private val meditationRepository: MeditationRepository,
    private val donationRepository: DonationRepository,
    private val application: Application,
    preferences: UserPreferences
) : ViewModel() {

    companion object {
        /**
         * Accepts one or more letters, digits, plus, underscore, dot or hyphen, then an at sign,
         * then letters, digits, dots or hyphens, so "a@b" passes.
         */
        const val EMAIL_REGEX = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$"
        const val TAG = "STRIPE_PAYMENT"
    }

    var people = 4
    /**
     * The builder calls the repository when the LiveData is observed and emits result.data, which
     * may be null.
     */
    val meditation: LiveData<GuideTrack?> = liveData {
        val result = meditationRepository.getSuccessDonationMeditation()
        emit(result.data)
    }

    val displayErrorDialog = SingleLiveEvent<Boolean>()
    val displayErrorEmailDialog = SingleLiveEvent<String>()
    val isDonationInProgress = SingleLiveEvent<Boolean>()
    val isCompletedPayDonation = SingleLiveEvent<Boolean>()

    private val selectedDonationTypeFlow = MutableStateFlow(DonationType.ONE_TIME)
    /**
     * The option list starts with a single monthly entry.
     */
    private val donationOptionsListFlow = MutableStateFlow(
        listOf(
            DonationOptionModel(
                R.string.donate_monthly_title,
                R.string.donate_monthly_description,
                DonationType.MONTHLY
            )
        )
    )
    val email = MutableStateFlow("")
    private val donationAmountOptions = MutableStateFlow(DonationAmounts.values().toList())
    /**
     * A null value means a typed custom amount is in effect instead of a preset.
     */
    private val selectedDonationAmount = MutableStateFlow<DonationAmounts?>(DonationAmounts.DONATION_TWO)
    private val donationAmountFlow = MutableStateFlow("")
    private val isEmailErrorFlow = MutableStateFlow(false)
    private val emailErrorMessageFlow = MutableStateFlow<String?>(null)
    val name = MutableStateFlow("")
    val isNameErrorFlow = MutableStateFlow(false)
    private val nameErrorMessageFlow = MutableStateFlow<String?>(null)
    val lastName = MutableStateFlow("")
    val isLastNameErrorFlow = MutableStateFlow(false)
    private val lastNameErrorMessageFlow = MutableStateFlow<String?>(null)
    val address = MutableStateFlow("")
    val isAddressErrorFlow = MutableStateFlow(false)
    private val addressErrorMessageFlow = MutableStateFlow<String?>(null)
    val address2 = MutableStateFlow("")
    val city = MutableStateFlow("")
    val isCityErrorFlow = MutableStateFlow(false)
    private val cityErrorMessageFlow = MutableStateFlow<String?>(null)
    val zipCode = MutableStateFlow("")
    val isZipErrorFlow = MutableStateFlow(false)
    private val zipErrorMessageFlow = MutableStateFlow<String?>(null)

    /**
     * The handlers are private, so the UI reaches them only through these function references.
     */
    val uiState = DonateUiState(
        email,
        isEmailErrorFlow,
        emailErrorMessageFlow,
        donationAmountOptions,
        selectedDonationAmount,
        donationAmountFlow,
        donationOptionsListFlow,
        selectedDonationTypeFlow,
        donationRepository.donationAmount,
        donationRepository.enableMagazineDialog,
        donationRepository.alreadyAskForMagazine,
        donationRepository.confirmDonationAndMagazine,
        ::onDonationChanged,
        ::onSelectDonation,
        ::onDonateTypeChanged,
        ::changeEmailValue
    )

    private fun onDonationChanged(value: String) {
        // Only a non-empty, all-digit string that parses to a positive Int counts as a custom
        // amount: "25" stores 25 and clears the preset. "0" and "99999999999", which overflows Int
        // so toIntOrNull gives null and thus 0, both fall to the else branch.
        if (value.isNotEmpty() && TextUtils.isDigitsOnly(value) && (value.toIntOrNull() ?: 0) > 0) {
            donationAmountFlow.value = value
            donationRepository.donationAmount.value = value.toInt()
            selectedDonationAmount.value = null
        } else {
            // The 0 does not last: onSelectDonation then sets the amount to DONATION_TWO's and
            // resets donationAmountFlow to "".
            donationAmountFlow.value = value
            donationRepository.donationAmount.value = 0
            onSelectDonation(DonationAmounts.DONATION_TWO)
        }
    }

    private fun onDonateTypeChanged(donationType: DonationType) {
        // While MONTHLY is selected, any call switches back to ONE_TIME whatever the argument, so
        // the monthly option toggles.
        if(selectedDonationTypeFlow.value == DonationType.MONTHLY) {
            selectedDonationTypeFlow.value = DonationType.ONE_TIME
        } else {
            selectedDonationTypeFlow.value = donationType
        }
    }

    private fun onSelectDonation(donationAmounts: DonationAmounts) {
        // Clearing the typed text keeps a single source for the amount held in the repository.
        selectedDonationAmount.value = donationAmounts
        donationAmountFlow.value = ""
        donationRepository.donationAmount.value = donationAmounts.amount
    }

    // A failure or a missing payment intent yields an empty secret, on which the caller shows the error.
    suspend fun getPaymentClientSecret(
        recurrence: String,
        email: String
    ) = withContext(
        CoroutineExceptionHandler { _, _ ->
            displayErrorDialog.postValue(true)
        }) {
        // A null payment intent or client secret gives "" just as a failure does.
        try {
            donationRepository.createPaymentIntent(recurrence, email)?.clientSecret ?: ""
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops instead of returning an empty
            // secret.
            throw e
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns true on error: with an amount of 1 or more, an empty or non-matching email is an
     * error. An amount below 1 is also an error even with a valid email, and the message is left
     * unchanged.
     */
    fun validateAmountAndMail(): Boolean {
        isEmailErrorFlow.value =
            if (donationRepository.donationAmount.value >= 1 && email.value.isEmpty()) {
                emailErrorMessageFlow.value =
                    application.resources.getString(R.string.donation_error_email_amount)
                true
            } else if (donationRepository.donationAmount.value >= 1 && email.value.isNotEmpty()) {
                emailErrorMessageFlow.value =
                    application.resources.getString(R.string.donation_error_email)
                !email.value.matches(
                    Regex(EMAIL_REGEX)
                )
            } else donationRepository.donationAmount.value < 1
        return isEmailErrorFlow.value
    }

    private fun changeEmailValue(value: String) {
        // Same rules as validateAmountAndMail, except an amount below 1 clears the error. The
        // value is stored after it has been checked.
        isEmailErrorFlow.value =
            if (donationRepository.donationAmount.value >= 1 && value.isEmpty()) {
                emailErrorMessageFlow.value =
                    application.resources.getString(R.string.donation_error_email_amount)
                true
            } else if (donationRepository.donationAmount.value >= 1 && value.isNotEmpty()) {
                emailErrorMessageFlow.value =
                    application.resources.getString(R.string.donation_error_email)
                !value.matches(
                    Regex(EMAIL_REGEX)
                )
            } else {
                emailErrorMessageFlow.value = null
                false
            }
        email.value = value
    }

    fun setMagazineContentDialog(magazineDialogContent: MagazineDialogContent) {
        // The content goes into the shared repository, so other users of that repository see it.
        donationRepository.contentType.value = magazineDialogContent
    }
}
