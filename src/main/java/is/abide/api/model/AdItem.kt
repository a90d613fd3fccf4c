/*
 * Holds one ad entry; every field is nullable, so any field may be missing.
 */
package `is`.abide.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AdItem(
        val audioUrl: String?,
        val description: String?,
        val frequency: Int?,
        val href: String?,
        val kinds: List<String>?,
        val position: String?,
        val slug: String?,
        val title: String?,
        val userScope: String?
)
