/*
 * Sends a download-tapped analytics event with the given properties to Amplitude.
 */
package `is`.abide.player.ui

import `is`.abide.analytics.Analytics

internal suspend fun UiPlayerViewModel.trackDownloadTapped(map: HashMap<String, String>) {
    Analytics.instance.setEventWithAmplitude("download tapped", map)
}
