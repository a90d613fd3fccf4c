/*
 * Holds the guest pass in a StateFlow that starts null and is filled by loadGuestPass from
 * AccountRepository. onShared reads the current value and sends its href to the repository. Both
 * run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package `is`.abide.ui.newimpl.guestpass

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.api.model.GuestPass
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Loads the account's guest pass and reports it once shared. */
@HiltViewModel
class GuestPassViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    app: Application
) : AndroidViewModel(app) {

    private val _guestPass = MutableStateFlow<GuestPass?>(null)
    /** Null until the pass has loaded. */
    val guestPass: StateFlow<GuestPass?> = _guestPass

    fun loadGuestPass() {
        viewModelScope.launch {
            // Whatever the result's status, the state becomes its data, so a result without data
            // sets the state back to null.
            _guestPass.value = accountRepository.getGuestPassInfo().data
        }
    }

    fun onShared() {
        viewModelScope.launch {
            // If no pass has loaded yet, the href sent is null.
            accountRepository.sendSharedGuestPassAction(_guestPass.value?.href)
        }
    }
}
