/*
 * Holds one badge record with earned and unearned text and images, a share image, timing strings
 * and a list position.
 */
package `is`.abide.ui.newimpl.achievement.list

data class BadgeApiModel(
    val id: String,
    val badgeEndAt: String?,
    val badgeMarketingStartAt: String?,
    val badgeStartAt: String,
    val descriptionEarned: String,
    val descriptionUnearned: String,
    val imageUrlEarned: String,
    val imageUrlShare: String,
    val imageUrlUnearned: String,
    val name: String,
    val position: Int,
    val title: String
)
