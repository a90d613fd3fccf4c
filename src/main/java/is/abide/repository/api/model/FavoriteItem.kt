package `is`.abide.repository.api.model

/**
 * One entry of the account's favorites list (Gson).
 */
data class FavoriteItem(
    val href: String? = null,
    val prayer: Prayer? = null,
)
