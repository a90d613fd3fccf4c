/*
 * Runs getOrCreateDeviceId first, then creates the account through the repository and returns its
 * possibly null Account.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.repository.api.model.Account

suspend fun OnBoardingViewModel.createAccountWithAnalytics(email: String, password: String): Account? = getOrCreateDeviceId().run {
    // The account_created events go to both services even when the result is null, but not if
    // createAccount throws.
    accountRepository.createAccount(email, password).also {
        analytics.sendAppFlyerEvent("account_created")
        analytics.sendBrazeEvent("account_created")
    }
}
