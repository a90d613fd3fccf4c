package `is`.abide.api.model

/**
 * A badge the user earned (Gson): its name (the BadgesData id), when it was earned (ISO-8601) and
 * when the user first saw it, null until then.
 */
data class Badge(val name: String, val earnedAt: String, val seenAt: String? = null)
