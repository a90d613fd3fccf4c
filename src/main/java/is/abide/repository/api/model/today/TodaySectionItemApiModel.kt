package `is`.abide.repository.api.model.today

import `is`.abide.api.model.Author

/**
 * Nullable parameters without defaults, such as name, must still be passed explicitly; an omitted
 * overlayColor becomes a fixed hex value, not null.
 */
data class TodaySectionItemApiModel(
    val href: String,
    val kind: String,
    val locked: Boolean,
    val title: String,
    val itemTitle: String? = null,
    val name: String?,
    val featuredAt: String?,
    val coverImageUrl: String?,
    val scripture: String?,
    val index: Int?,
    val size: Int?,
    val finished: Boolean,
    val author: Author?,
    val progress: Float,
    val frequency: String? = null,
    val overlayStyle: String? = null,
    val overlayColor: String? = "#4FF3D2",
    val viewAllStyle: String?,
    val viewAllUrl: String? = null,
    val viewAllTitle: String? = null,
    val isFollowing: Boolean? = null,
    val followingHref: String? = null,
)
