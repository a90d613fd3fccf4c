package `is`.abide.repository.api.model

/**
 * The guest pass an account can share; href is the link the app reports as shared (Gson).
 */
data class GuestPass(
    val href: String? = null,
    val shareUrl: String? = null,
)
