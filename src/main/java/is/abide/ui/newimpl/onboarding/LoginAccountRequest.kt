/*
 * Suspends while the repository logs in with the given credentials, returning its Account or null.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.repository.api.model.Account

suspend fun OnBoardingViewModel.loginAccountRequest(email: String, password: String): Account? =
    accountRepository.loginAccount(email, password)
