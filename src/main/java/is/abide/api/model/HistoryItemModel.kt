package `is`.abide.api.model

/**
 * One entry of the account's activity history (Gson).
 */
data class HistoryItemModel(
    val id: String? = null,
    val href: String? = null,
    val title: String? = null,
    val kind: String? = null,
    val coverImageUrl: String? = null,
    val occurredAt: String? = null,
)
