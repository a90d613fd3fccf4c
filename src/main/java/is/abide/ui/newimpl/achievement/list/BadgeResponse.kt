/*
 * Wraps a list of badges together with a separately reported size.
 */
package `is`.abide.ui.newimpl.achievement.list

data class BadgeResponse(
    val size: Int,
    val items: List<BadgeApiModel>
)
