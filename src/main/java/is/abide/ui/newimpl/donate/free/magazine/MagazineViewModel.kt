/*
 * Backs the magazine dialog with shared state kept in the donation repository. It exposes the
 * repository's content type and writes its flags for confirmation and for the dialog having been
 * shown.
 */
package `is`.abide.ui.newimpl.donate.free.magazine

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.DonationRepository
import javax.inject.Inject

@HiltViewModel
class MagazineViewModel @Inject constructor(
    private val donationRepository: DonationRepository
) : ViewModel() {

    val uiState = MagazineDialogUiState(
        dialogContent = donationRepository.contentType,
        onConfirm = ::onConfirmDialog
    )

    fun onConfirmDialog() {
        donationRepository.confirmDonationAndMagazine.value = true
        donationRepository.donationAmount.value.toInt()
            .apply {
                // Amounts from 20 to 34 inclusive are raised to 35; for example, 25 becomes 35,
                // while 19 and 35 stay unchanged.
                if (this in 20..34) {
                    donationRepository.donationAmount.value = 35
                }
            }
    }

    fun setMagazineDialogViewed() {
        donationRepository.alreadyAskForMagazine.value = true
    }
}
