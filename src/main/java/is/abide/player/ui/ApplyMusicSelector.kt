/*
 * Starts or stops background music for a track and sets whether the background music selector is
 * shown.
 */
package `is`.abide.player.ui

import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Resource

internal fun UiPlayerViewModel.applyMusicSelector(trackData: GuideTrack, value: Resource<GuideTrack>) {
    // A null isMusicSelectorVisible counts as visible, and music tracks never start background
    // playback.
    if (trackData.kind != "music" && trackData.isMusicSelectorVisible != false && userPreferences.backgroundMusicPlayBack) {
        initPlayerWithBackground()
        showBackgroundMusicSelector.value = value.data?.isMusicSelectorVisible == true
    } else {
        backgroundMediaBrowserManager.stop()
        showBackgroundMusicSelector.value = value.data?.isMusicSelectorVisible == true
    }
}
