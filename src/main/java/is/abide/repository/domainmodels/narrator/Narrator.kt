/*
 * Immutable narrator value; the following flag and its href may both be null.
 */
package `is`.abide.repository.domainmodels.narrator

data class Narrator(
    val name: String,
    val imageUrl: String,
    val href: String,
    val isFollowing: Boolean?,
    val followingHref: String?,
)
