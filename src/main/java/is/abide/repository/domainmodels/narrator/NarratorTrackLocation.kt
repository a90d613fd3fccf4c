/*
 * Immutable pair of a title and an href, both required and non-null.
 */
package `is`.abide.repository.domainmodels.narrator

data class NarratorTrackLocation(
    val title: String,
    val href: String,
)
