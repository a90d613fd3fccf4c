package `is`.abide.player.ui

/**
 * Hides the timer tooltip and clears showToolTips; the length tooltip follows only when alternates
 * exist.
 */
internal suspend fun UiPlayerViewModel.initTimerToolTipAction() {
	storePreferences.setShowTimerToolTipFlow(false)
	userPreferences.showToolTips = false

	if (!alternatesFlow.value.isNullOrEmpty()) {
		storePreferences.setLengthToolTipFlow(true)
		initLengthToolTip()
	}
}
