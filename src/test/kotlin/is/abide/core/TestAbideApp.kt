package `is`.abide.core

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Binder
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import `is`.abide.player.service.background.BackgroundMusicService
import `is`.abide.player.service.playback.PlaybackService
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric starts this in place of AbideApp (its "Test" name): an install grants normal
 * permissions such as INTERNET, which Robolectric doesn't, and RevenueCat checks it on start. As
 * on a device, the manifest's content providers (Picasso's, Firebase's, androidx.startup's) start
 * before the app, and the app's two media session services are bound (Robolectric does neither), so
 * the media browsers it injects connect; their sessions end with the test. The active network has a connected
 * device's capabilities (Robolectric's has none, and the app goes offline). Each test starts from a fresh
 * AbideServices (the app keeps its first one, with its device and session, for the process). Frames come as the
 * clock advances (tests advance it with ShadowLooper.idleMainLooper(time)), so a screen with an endless animation
 * lets the looper go idle.
 */
class TestAbideApp : AbideApp() {
    private val services = mutableListOf<MediaSessionService>()

    override fun onCreate() {
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.INTERNET)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            Shadows.shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            Shadows.shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Compose's main dispatcher outlives a test: a frame it asked for before Robolectric cleared the
        // choreographer is asked for again, or every later frame would wait for it.
        val compose = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(compose)
        if (field("scheduledFrameDispatch") == true) compose.choreographer.postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        AbideServices::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        for (provider in packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            (Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, provider)
        }
        for (type in listOf(PlaybackService::class.java, BackgroundMusicService::class.java)) {
            val binder = ServiceBinder(type)
            for (action in listOf(MediaSessionService.SERVICE_INTERFACE, MediaLibraryService.SERVICE_INTERFACE)) {
                Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                    Intent(action).setClassName(this, type.name), ComponentName(this, type), binder)
            }
        }
        super.onCreate()
    }

    /**
     * Sessions are registered process-wide by ID when their service is created, before a controller gets one;
     * BackgroundMusicService's onDestroy would end the process.
     */
    override fun onTerminate() {
        services.map { it.javaClass.getDeclaredField("mediaLibrarySession").apply { isAccessible = true }.get(it) as MediaSession }
            .forEach { it.player.release(); it.release() }
        super.onTerminate()
    }

    /**
     * Creates its service when a browser first connects: Robolectric can't build one while it builds the app. The
     * service is created without idling the main looper, where the next connection may wait.
     */
    private inner class ServiceBinder(type: Class<out MediaSessionService>) : Binder() {
        private val binder by lazy {
            Robolectric.buildService(type).get().also { it.onCreate(); services += it }.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))!!
        }

        override fun queryLocalInterface(descriptor: String) = binder.queryLocalInterface(descriptor)
    }
}
