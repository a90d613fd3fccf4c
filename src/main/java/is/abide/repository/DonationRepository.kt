package `is`.abide.repository

import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.PaymentIntent
import `is`.abide.repository.api.model.PaymentIntentRequest
import `is`.abide.ui.newimpl.donate.free.magazine.MagazineDialogContent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The donation under way, shared by the donate dialog and the free-magazine dialog: the amount,
 * whether the magazine offer was shown or accepted, and the payment started on the server.
 */
@Singleton
class DonationRepository @Inject constructor(private val api: Endpoints) {

    val donationAmount = MutableStateFlow(0)
    val alreadyAskForMagazine = MutableStateFlow(false)
    val confirmDonationAndMagazine = MutableStateFlow(false)
    val contentType = MutableStateFlow(MagazineDialogContent.INCREASE_AMMOUNT)

    /** The magazine offer is made once, for donations from 20 up. */
    val enableMagazineDialog: Flow<Boolean> =
        combine(donationAmount, alreadyAskForMagazine) { amount, asked -> amount >= MAGAZINE_OFFER_FROM && !asked }

    suspend fun createPaymentIntent(recurrence: String, email: String): PaymentIntent? =
        api.createPaymentIntent(PaymentIntentRequest(donationAmount.value, recurrence, email))

    companion object {
        const val MAGAZINE_OFFER_FROM = 20
    }
}
