/*
 * Checks offline availability of a possibly null track by its id.
 */
package `is`.abide.player.ui

import `is`.abide.repository.api.model.GuideTrack

internal suspend fun UiPlayerViewModel.checkMeditationOffline(track: GuideTrack?) {
    isMeditationOfflineAvailable(track?.id)
}
