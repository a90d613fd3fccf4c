/*
 * Shows the donation form in Compose and drives a donation through DonateDialogViewModel. The form
 * reads each field from the view model's uiState flows and writes back through its callbacks, and
 * the fragment itself holds only the inProgress flag, mirrored from isDonationInProgress. Pressing
 * Donate validates first, then either opens the magazine dialog or fetches a payment client
 * secret, raising isDonationInProgress around the call so the button turns into a spinner.
 */
package `is`.abide.ui.newimpl.donate.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.newimpl.donate.free.magazine.MagazineDialogContent
import `is`.abide.ui.newimpl.donate.free.magazine.MagazineDialogFragment
import `is`.abide.ux.compose.theme.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The donation form: a preset or typed amount, the monthly option and the donor's e-mail. Donate
 * asks the server for a payment intent for the chosen amount; an empty answer shows the error.
 */
@AndroidEntryPoint
class DonateDialogFragment : Hilt_DonateDialogFragment() {

    /**
     * Scoped to this fragment's ViewModelStore, so the instance outlives configuration changes.
     */
    private val viewModel: DonateDialogViewModel by viewModels()

    companion object {
        const val TAG = "DonateDialogFragment"

        fun show(fragmentManager: FragmentManager) = DonateDialogFragment().show(fragmentManager, TAG)
    }

    /**
     * Compose state, so setting it from the LiveData observer recomposes DonateForm and swaps the
     * button and the spinner.
     */
    private var inProgress by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { DonateForm(viewModel.uiState) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null value counts as false, so the button stays shown until true arrives.
        viewModel.isDonationInProgress.observe(viewLifecycleOwner) { inProgress = it == true }
        viewModel.displayErrorDialog.observe(viewLifecycleOwner) {
            // Each true value that reaches the observer shows a short generic error toast.
            if (it == true) Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
        }
    }

    private fun donate() {
        // A true result from validateAmountAndMail ends the donation before any coroutine starts.
        if (viewModel.validateAmountAndMail()) return
        // Any type other than MONTHLY, which here means ONE_TIME, is sent as "one_time".
        val recurrence = if (viewModel.uiState.selectedDonationType.value == DonationType.MONTHLY) "monthly" else "one_time"
        lifecycleScope.launch {
            // first() takes one value from the flow; while it is true no payment is requested and
            // the magazine dialog opens instead.
            if (viewModel.uiState.enableMagazineDialog.first()) return@launch offerMagazine()
            // Raised before the suspend call so the spinner shows for its whole duration, and
            // lowered once it returns.
            viewModel.isDonationInProgress.value = true
            // The email is read from viewModel.email, not from uiState.email.
            val secret = viewModel.getPaymentClientSecret(recurrence, viewModel.email.value)
            viewModel.isDonationInProgress.value = false
            // An empty secret is the failure signal, and setting true here fires the toast
            // observer in onViewCreated.
            if (secret.isEmpty()) viewModel.displayErrorDialog.value = true
        }
    }

    /**
     * The free magazine is offered once, before the payment of a gift from 20: below 35 it asks for
     * a gift of 35 (which its confirm sets), from 35 it is given.
     */
    private fun offerMagazine() {
        // For example, an amount of 20 chooses INCREASE_AMMOUNT, and 50 chooses FREE_MAGAZINE.
        val amount = viewModel.uiState.donationAmount.value
        viewModel.setMagazineContentDialog(
            if (amount < 35) MagazineDialogContent.INCREASE_AMMOUNT else MagazineDialogContent.FREE_MAGAZINE)
        // Shown through childFragmentManager, so the magazine dialog is tied to this dialog's
        // lifecycle.
        MagazineDialogFragment().show(childFragmentManager, "MagazineDialogFragment")
    }

    @Composable
    private fun DonateForm(state: DonateUiState) {
        // collectAsState turns each flow into Compose state, so every emission recomposes the
        // form.
        val options by state.donationAmountOptions.collectAsState()
        val selected by state.selectedDonationAmount.collectAsState()
        val amountText by state.donationAmountText.collectAsState()
        val donationOptions by state.donationOptions.collectAsState()
        val type by state.selectedDonationType.collectAsState()
        val email by state.email.collectAsState()
        val isEmailError by state.isEmailError.collectAsState()
        val emailError by state.emailErrorMessage.collectAsState()
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.donate))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected only when it equals selectedDonationAmount, so no chip is
                // selected while that is null; an amount of 10 is labelled "$10".
                options.forEach { option ->
                    FilterChip(selected = option == selected, onClick = { state.onSelectDonation(option) },
                        label = { Text("$${option.amount}") })
                }
            }
            AbideOutlineInputText(value = amountText, onValueChange = state.onDonationChanged, singleLine = true,
                modifier = Modifier.fillMaxWidth())
            donationOptions.forEach { option ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // These checkboxes act like radio buttons: only the option matching the
                    // current type is checked, and tapping the checked one sets the same type
                    // again, so it cannot be cleared.
                    Checkbox(checked = type == option.type, onCheckedChange = { state.onDonateTypeChanged(option.type) })
                    Column {
                        Text(stringResource(option.title))
                        Text(stringResource(option.description))
                    }
                }
            }
            Text(stringResource(R.string.email))
            // The error state and its message come from two separate flows, isEmailError and
            // emailErrorMessage.
            AbideOutlineInputText(value = email, onValueChange = state.onEmailChanged, singleLine = true,
                isError = isEmailError, errorMessage = emailError, modifier = Modifier.fillMaxWidth())
            // While a donation runs, the button is replaced by the spinner, so it cannot be tapped
            // again.
            if (inProgress) CircularProgressIndicator()
            else Button(onClick = ::donate, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.donate)) }
        }
    }
}
