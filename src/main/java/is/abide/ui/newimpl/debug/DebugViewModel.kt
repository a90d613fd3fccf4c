package `is`.abide.ui.newimpl.debug

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The debug screen's view model. The screen switches the base URL itself and reads nothing from
 * it yet.
 */
@HiltViewModel
class DebugViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    private val preferences: UserPreferences,
    private val networkUtil: NetworkUtil
) : AndroidViewModel(app)
