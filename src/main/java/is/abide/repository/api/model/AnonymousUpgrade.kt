package `is`.abide.repository.api.model

/**
 * Body that turns an anonymous account into one with an email.
 */
data class AnonymousUpgrade(val email: String)
