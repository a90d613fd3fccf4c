/*
 * Immutable value for one track; every field is non-null, and this class enforces no range on
 * progress.
 */
package `is`.abide.repository.domainmodels.narrator

data class NarratorTrack(
    val id: String,
    val href: String,
    val title: String,
    val scripture: String,
    val coverImageUrl: String,
    val isLocked: Boolean,
    val kind: String,
    val isNew: Boolean,
    val isMusic: Boolean,
    val progress: Float,
)
