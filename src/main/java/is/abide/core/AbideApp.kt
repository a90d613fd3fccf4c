package `is`.abide.core

import android.content.Context
import com.revenuecat.purchases.Purchases
import dagger.hilt.android.HiltAndroidApp
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.AppBridge
import `is`.abide.analytics.AppResourcesBridge
import `is`.abide.di.module.NetworkModule
import `is`.abide.notifications.NotificationChannels
import `is`.abide.player.service.background.BackgroundBrowserManager
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.repository.api.Endpoints
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The application: Hilt injects the three fields before onCreate, which starts the outside SDKs,
 * AbideServices, analytics and the notification channels.
 */
@HiltAndroidApp
open class AbideApp : Hilt_AbideApp(), AppBridge {

    @Inject
    override lateinit var preferences: UserPreferences

    @Inject
    lateinit var playbackBrowserManager: MediaBrowserManager

    @Inject
    lateinit var backgroundBrowserManager: BackgroundBrowserManager

    /** The Retrofit API for the base URL stored when resetNetwork() last ran. */
    lateinit var endpoint: Endpoints
        private set

    /** RevenueCat, once SdkSetup has configured it. */
    val revenueCat: Purchases?
        get() = if (Purchases.isConfigured) Purchases.sharedInstance else null

    override val context: Context
        get() = this

    override fun onCreate() {
        super.onCreate()
        SdkSetup.start(this)
        AppResourcesBridge.bridge = this
        AbideServices.initialize(this, preferences)
        resetNetwork()
        Analytics.getInstance().prepare(this, endpoint, preferences)
        NotificationChannels.create(this)
    }

    /** Rebuilds the API client after the base URL setting changed. */
    fun resetNetwork() {
        endpoint = NetworkModule.provideApi(this)
    }
}
