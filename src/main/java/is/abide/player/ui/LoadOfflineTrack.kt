/*
 * Loads a saved track by URL into the player and copies its guide and playback state into UI
 * flows.
 */
package `is`.abide.player.ui

internal suspend fun UiPlayerViewModel.loadOfflineTrack(hrefValue: String) {
    val trackOffline = trackRepository.getOfflineTrackByUrl(hrefValue)
    mediaBrowserManager.setOfflineItem(trackOffline)
    currentGuideFlow.value = trackOffline?.guideTrack
    setTrackInfoForEvents(trackOffline?.guideTrack)
    uiPlayBackState.value = mediaBrowserManager.playbackStateFlow.value
    // A missing track hides the time selector.
    showTimeSelector.value = trackOffline?.guideTrack?.hasAlternates ?: false
}
