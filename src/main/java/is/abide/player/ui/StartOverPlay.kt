/*
 * Plays the track with the chosen alternate through the manager, passing true where resumePlay
 * passes false.
 */
package `is`.abide.player.ui

import `is`.abide.api.model.Alternate
import `is`.abide.repository.api.model.GuideTrack

internal suspend fun startOverPlay(model: UiPlayerViewModel, track: GuideTrack, selected: Alternate?) {
    model.mediaBrowserManager.setMediaItemToPlay(track, selected, true)
}
