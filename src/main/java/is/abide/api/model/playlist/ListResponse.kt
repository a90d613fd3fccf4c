/*
 * Named list holding its href and GuideTrack items directly, without per-item wrappers.
 */
package `is`.abide.api.model.playlist

import `is`.abide.repository.api.model.GuideTrack

data class ListResponse constructor(
        val href: String,
        val name: String,
        val items: List<GuideTrack>)
