package `is`.abide.player.ui

internal fun isPausedFlowCombiner(isActive: Boolean, playbackState: Int): Boolean {
	// Only playback state 2 without the flag counts as not paused.
	return when {
		// Checked first, so an active input yields true whatever the playbackState.
		isActive -> true
		playbackState == 2 -> false
		else -> true
	}
}
