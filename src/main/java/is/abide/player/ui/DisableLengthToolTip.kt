/*
 * Turns tool tips off in stored and in-memory preferences.
 */
package `is`.abide.player.ui

internal suspend fun UiPlayerViewModel.disableLengthToolTip() {
    storePreferences.setLengthToolTipFlow(false)
    userPreferences.showToolTips = false
}
