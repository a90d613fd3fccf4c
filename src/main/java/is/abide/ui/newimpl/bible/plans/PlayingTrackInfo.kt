/*
 * Describes the track now playing and the plan and day it belongs to.
 */
package `is`.abide.ui.newimpl.bible.plans

data class PlayingTrackInfo(
    val planId: String,
    val planTitle: String,
    val dayNumber: Int,
    val trackTitle: String,
    val trackHref: String
)
