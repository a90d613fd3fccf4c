package `is`.abide.ui.newimpl.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

class PlayerStatusCollector(
    private val activity: HomeActivity
) {

    /**
     * The playing flag is fixed per call; every emitted guide href still reaches the collector,
     * whether or not a fragment gets added.
     */
    suspend fun collect(collector: FlowCollector<String?>, statusPlaying: Boolean) {
        activity.uiPlayerViewModel.lastGuideHref.onEach { guideHref ->
            // Only show the mini player when playback is running and no player fragment is attached yet
            if (statusPlaying && activity.supportFragmentManager.findFragmentByTag("PLAYER_FRAGMENT") == null) {
                activity.addPlayerFragment(guideHref, false, "today_screen")
                activity.uiPlayerViewModel.showMiniPlayerScreen()
            }
        }.collect(collector)
    }

}
