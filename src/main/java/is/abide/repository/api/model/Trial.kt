package `is`.abide.repository.api.model

/**
 * The account's free trial (Gson).
 */
data class Trial(
    val startedAt: String? = null,
    val endedAt: String? = null,
    val variant: String? = null,
)
