package `is`.abide.ui.newimpl.onboarding

/** Where OnBoardingViewModel can send the onboarding screens. */
sealed class InternalRoutes {
    /** The log-in screen, for an email that already has an account (the email stays typed in). */
    data class Login(val email: String) : InternalRoutes()
}

/**
 * Closes the dialog and asks the screen to move to the route; the screen clears the request once
 * it has moved.
 */
internal fun OnBoardingViewModel.oldInternalNavigation(route: InternalRoutes) {
    when (route) {
        is InternalRoutes.Login -> ConfirmCreateAccountDialog(this)(Unit)
    }
}
