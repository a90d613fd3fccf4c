package `is`.abide.player.ui

internal fun isPausedFlowCombiner(isActive: Boolean, playbackState: Int): Boolean {
	// An active player and playback state 2 count as not paused.
	return when {
		// Checked first, so an active input yields false whatever the playbackState.
		isActive -> false
		playbackState == 2 -> false
		else -> true
	}
}
