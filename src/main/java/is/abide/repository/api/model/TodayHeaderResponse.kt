package `is`.abide.repository.api.model

/**
 * The Today screen header: its title and, once loaded, the user's streaks (Gson).
 */
data class TodayHeaderResponse(
    val title: String? = null,
    var streaks: Streaks? = null,
)
