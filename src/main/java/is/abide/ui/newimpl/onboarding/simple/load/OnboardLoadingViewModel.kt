/*
 * View model for the onboarding load step, built by constructor injection with an account
 * repository and user preferences.
 */
package `is`.abide.ui.newimpl.onboarding.simple.load

import androidx.lifecycle.ViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

class OnboardLoadingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val userPreferences: UserPreferences,
) : ViewModel()
