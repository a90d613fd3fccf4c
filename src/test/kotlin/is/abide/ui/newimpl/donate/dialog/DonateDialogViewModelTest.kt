/*
 * Checks DonateDialogViewModel's rules for amounts, email and donation type through its uiState,
 * and reads the resulting amount back from the DonationRepository it shares with the test. The
 * Endpoints come from unreachableEndpoints, so the payment call has no server to answer it.
 */
package `is`.abide.ui.newimpl.donate.dialog

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.repository.DonationRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.ui.newimpl.profile.unreachableEndpoints
import `is`.abide.utils.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The donate dialog's amount and email rules. */
@RunWith(RobolectricTestRunner::class)
class DonateDialogViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val api = unreachableEndpoints()
    private val donations = DonationRepository(api)
    /**
     * The view model and the test share donations, so amounts the view model sets can be asserted
     * through donationAmount.
     */
    private val viewModel = DonateDialogViewModel(MeditationRepository(api), donations, app, UserPreferences(app))
    private val state = viewModel.uiState

    @Test
    fun amountAndEmailChecks() {
        state.onSelectDonation(DonationAmounts.DONATION_THREE)
        assertEquals(50, donations.donationAmount.value)
        // validateAmountAndMail returns true while a check fails. Here the email is still empty,
        // and the message covers both amount and email.
        assertTrue(viewModel.validateAmountAndMail())
        assertEquals(app.getString(R.string.donation_error_email_amount), state.emailErrorMessage.value)

        state.onEmailChanged("a")
        assertTrue(state.isEmailError.value)
        assertEquals(app.getString(R.string.donation_error_email), state.emailErrorMessage.value)
        // Clearing the email brings back the combined amount-and-email message.
        state.onEmailChanged("")
        assertEquals(app.getString(R.string.donation_error_email_amount), state.emailErrorMessage.value)
        state.onEmailChanged("ann@example.org")
        assertFalse(viewModel.validateAmountAndMail())
    }

    @Test
    fun typedAmountReplacesThePresetAndAnInvalidOneFallsBack() {
        // A typed amount replaces the amount and clears the preset selection.
        state.onDonationChanged("35")
        assertEquals(35, donations.donationAmount.value)
        assertNull(state.selectedDonationAmount.value)

        // 99999999999 is larger than Int.MAX_VALUE (2,147,483,647). The asserts expect the
        // selection to fall back to DONATION_TWO.
        state.onDonationChanged("99999999999")
        assertEquals(DonationAmounts.DONATION_TWO, state.selectedDonationAmount.value)

        // Zero also falls back, and the amount becomes DONATION_TWO's amount.
        state.onDonationChanged("0")
        assertEquals(DonationAmounts.DONATION_TWO, state.selectedDonationAmount.value)
        assertEquals(DonationAmounts.DONATION_TWO.amount, donations.donationAmount.value)
    }

    @Test
    fun anUnreachableServerGivesNoPaymentSecret() = runBlocking {
        // With no reachable server, the expected result is an empty secret rather than a thrown
        // error.
        assertEquals("", viewModel.getPaymentClientSecret("one_time", "ann@example.org"))
    }

    @Test
    fun monthlyTogglesBackToOneTime() {
        state.onDonateTypeChanged(DonationType.MONTHLY)
        assertEquals(DonationType.MONTHLY, state.selectedDonationType.value)
        // Choosing MONTHLY again switches the type back to ONE_TIME.
        state.onDonateTypeChanged(DonationType.MONTHLY)
        assertEquals(DonationType.ONE_TIME, state.selectedDonationType.value)
    }
}
