/*
 * Immutable value pairing an href string with one GuideTrack.
 */
package `is`.abide.api.model.playlist

import `is`.abide.repository.api.model.GuideTrack

data class ListItem constructor(
        val href: String,
        val prayer: GuideTrack)
