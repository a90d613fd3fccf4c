/*
 * Suspends on the repository's oldLogin with the credentials, returning an Account or null.
 */
package `is`.abide.ui.newimpl.onboarding

import `is`.abide.repository.api.model.Account

suspend fun OnBoardingViewModel.oldLoginRequest(email: String, password: String): Account? =
    accountRepository.oldLogin(email, password)
