package `is`.abide.ui.newimpl.donate.dialog

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/** A one-time gift, or a monthly one. */
enum class DonationType {
    ONE_TIME, MONTHLY
}

/** The preset gift amounts, in whole currency units. */
enum class DonationAmounts(val amount: Int) {
    DONATION_ONE(10),
    DONATION_TWO(20),
    DONATION_THREE(50),
    DONATION_FOUR(100)
}

/** A gift option the dialog lists, such as giving monthly. */
data class DonationOptionModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val type: DonationType
)

/**
 * The donate dialog's state. DonateDialogViewModel hands in its own flows, so what it writes
 * reaches the dialog directly.
 */
data class DonateUiState(
    val email: StateFlow<String> = MutableStateFlow(""),
    val isEmailError: StateFlow<Boolean> = MutableStateFlow(false),
    val emailErrorMessage: StateFlow<String?> = MutableStateFlow(null),
    val donationAmountOptions: StateFlow<List<DonationAmounts>> = MutableStateFlow(DonationAmounts.values().toList()),
    /** Null while a typed amount stands instead of a preset. */
    val selectedDonationAmount: StateFlow<DonationAmounts?> = MutableStateFlow(null),
    /** The typed amount, empty while a preset is chosen. */
    val donationAmountText: StateFlow<String> = MutableStateFlow(""),
    val donationOptions: StateFlow<List<DonationOptionModel>> = MutableStateFlow(emptyList()),
    val selectedDonationType: StateFlow<DonationType> = MutableStateFlow(DonationType.ONE_TIME),
    val donationAmount: StateFlow<Int> = MutableStateFlow(0),
    val enableMagazineDialog: Flow<Boolean> = flowOf(false),
    val alreadyAskForMagazine: StateFlow<Boolean> = MutableStateFlow(false),
    val confirmDonationAndMagazine: StateFlow<Boolean> = MutableStateFlow(false),
    val onDonationChanged: (String) -> Unit = {},
    val onSelectDonation: (DonationAmounts) -> Unit = {},
    val onDonateTypeChanged: (DonationType) -> Unit = {},
    val onEmailChanged: (String) -> Unit = {},
)
