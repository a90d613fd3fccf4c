/*
 * Holds the state for a contextual prompt screen and saves a restored account into user
 * preferences. Four string and boolean state flows start empty or false and are bundled once into
 * a ContextualPromptUiState for the screen to read. The navigation and account repositories are
 * only exposed as properties here. saveRestoredAccountInfo is the one method, and it writes to
 * preferences only when given an account.
 */
package `is`.abide.ui.newimpl.contextual

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.InternalNavigationRepository
import `is`.abide.repository.api.model.Account
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class ContextualPromptViewModel @Inject constructor(
    val internalNavigationRepository: InternalNavigationRepository,
    val accountRepository: AccountRepository,
    preferences: UserPreferences,
) : ViewModel() {

    val preferences: UserPreferences? = preferences

    val titleFlow: MutableStateFlow<String> = MutableStateFlow("")
    val subTitleFlow: MutableStateFlow<String> = MutableStateFlow("")
    val showSignInAction: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val enterFromFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Built once when the view model is constructed, from the same four flow objects declared
     * above.
     */
    val uiState: ContextualPromptUiState = ContextualPromptUiState(
        title = titleFlow,
        subTitle = subTitleFlow,
        showSignInAction = showSignInAction,
        enterFromFlow = enterFromFlow
    )

    /**
     * A null account writes nothing. Otherwise oldAccountData gets the JSON of the account exactly
     * as passed, while accountData gets a copy whose accessToken is replaced by token, even when
     * token is null.
     */
    fun saveRestoredAccountInfo(account: Account?, token: String?) {
        account?.also { acc ->
            val accountCopy = acc.copy(accessToken = token)
            val accountString: String? =
                Gson().toJson(acc, Account::class.java)
            preferences?.oldAccountData = accountString!!
            preferences?.accountData = accountCopy
        }
    }
}
