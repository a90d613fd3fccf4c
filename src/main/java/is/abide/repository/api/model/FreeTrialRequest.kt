package `is`.abide.repository.api.model

/**
 * Body that starts a trial without payment.
 */
data class FreeTrialRequest(val variant: Int? = null)
