/*
 * Serializable wrapper that pairs a size value with the list of ad items.
 */
package `is`.abide.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AdResponse(
        val size: Int,
        val items: List<AdItem>
)
