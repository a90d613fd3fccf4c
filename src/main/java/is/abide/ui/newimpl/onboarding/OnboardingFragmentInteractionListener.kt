package `is`.abide.ui.newimpl.onboarding

/**
 * What the onboarding fragments ask of their host (OnboardingActivity): the email typed so far,
 * moves between steps, account updates and the password reset.
 */
interface OnboardingFragmentInteractionListener {
    var email: String

    fun onNavigateTo(index: Int)

    fun onNavigateBack()

    fun setInitialPlan(planId: String)

    fun setFirstQuickHelpTopic(topicName: String)

    fun updateAccount(firstName: String, lastName: String, callback: OnCompleteCallback)

    fun updateAccount(hasPhoneOn: Boolean, hasEmailOn: Boolean, callback: OnCompleteCallback)

    fun resetPassword(email: String)

    fun onFlowComplete()
}

/** The outcome of an account update the host runs for a fragment. */
interface OnCompleteCallback {
    fun onSuccess()

    fun onFailure()
}
