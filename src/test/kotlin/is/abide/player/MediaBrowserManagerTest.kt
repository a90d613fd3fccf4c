package `is`.abide.player

import android.app.Application
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import `is`.abide.api.model.Alternate
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.stubs.server.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's MediaBrowserManager bound to its PlaybackService, playing a track that the backend
 * stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
class MediaBrowserManagerTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(what: String, step: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what " }
            // ExoPlayer's threads wait on Robolectric's clock, which moves only as the main looper idles.
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun connectedManager(): MediaBrowserManager {
        val manager = MediaBrowserManager(app)
        idleUntil("the browser to connect") { connected(manager) }
        return manager
    }

    // The manager ignores calls until its browser is connected; a repeat mode is recorded only then.
    private fun connected(manager: MediaBrowserManager): Boolean {
        manager.setRepeatMode("probe")
        return manager.playerRepeatModeFlow.value == "probe"
    }

    @Test
    fun playsPausesAndSeeksATrackFromTheServer() {
        val manager = connectedManager()
        val track = GuideTrack(id = "t1", title = "Morning", position = 0, playerImageUrl = null)
        val alternate = Alternate("5", 1.0, server.baseUrl() + "/media/audio/morning.wav")

        // setMediaItemToPlay moves to the main thread, which the test drives by idling its looper.
        CoroutineScope(Dispatchers.Unconfined).launch { manager.setMediaItemToPlay(track, alternate, startOver = true) }
        idleUntil("playing") { manager.isPlayingFlow.value }
        assertEquals("t1", manager.currentItemFlow.value?.mediaId)

        manager.playPause()
        // The clock creeps while the pause goes through, so the one-second track can't end first on a busy machine.
        idleUntil("paused", step = 1) { !manager.isPlayingFlow.value && manager.playbackStateFlow.value == Player.STATE_READY }
        assertFalse(manager.isPlayingFlow.value)

        manager.onProgressChangeWithNoDelay(0.5f)
        idleUntil("the seek") { runBlocking { manager.progressStateFlow.first() }.progressMilSeconds in 400L..600L }
        val state = runBlocking { manager.progressStateFlow.first() }
        assertEquals(1000L, state.durationMilSeconds)
        assertTrue(state.progress in 0.4f..0.6f)
    }
}
