package `is`.abide.player.ui

internal fun isActiveFlowCombiner(playbackState: Int, playWhenReady: Boolean): Boolean {
	// Playback states 3 and 2 count as active even without playWhenReady.
	return when {
		// Every other playbackState, such as 1 or 4, yields false unless playWhenReady is set.
		playWhenReady -> true
		playbackState == 3 -> true
		playbackState == 2 -> true
		else -> false
	}
}
