package `is`.abide.player.ui

/**
 * Hides the repeat tooltip, then enables and starts the timer tooltip, then clears showToolTips.
 */
internal suspend fun UiPlayerViewModel.initRepeatToolTipAction() {
	storePreferences.setShowRepeatToolTipFlow(false)
	storePreferences.setShowTimerToolTipFlow(true)
	initTimerToolTip()
	userPreferences.showToolTips = false
}
