/*
 * Holds one tile's content links, lock, progress and follow state, and can turn itself into a
 * Narrator.
 */
package `is`.abide.repository.domainmodels.topics

import `is`.abide.repository.domainmodels.narrator.Narrator

data class TopicTileItem(
    val title: String,
    val scripture: String,
    val name: String,
    val contentUrl: String,
    val href: String,
    val coverImageUrl: String?,
    val kind: String,
    val isLocked: Boolean,
    val isNew: Boolean,
    val totalSteps: Int,
    val completedSteps: Int,
    val progress: Int,
    val finished: Boolean,
    var isMusic: Boolean = false,
    val isFollowing: Boolean? = false,
    val followingHref: String? = "",
) {
    /**
     * Passes name, cover, href and follow fields to a Narrator in that order; a null cover becomes
     * an empty string, while a null isFollowing passes through unchanged.
     */
    fun toNarrator(): Narrator {
        return Narrator(
            name,
            coverImageUrl ?: "",
            href,
            isFollowing,
            followingHref
        )
    }
}
