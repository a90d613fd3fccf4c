/*
 * Shows the splash screen and routes the user to onboarding, a contextual prompt or home. When
 * preferences have topics set but no device id, the view model first creates a device and account,
 * and only then is the Compose UI built. While the onboarding flow is shown, an onboarding audio
 * clip plays, and it starts later if a spoken-feedback accessibility service is enabled; when the
 * clip finishes, onboarding opens. onPause, onResume and onDestroy keep the player, its saved
 * position and the pending start callback in step.
 */
package `is`.abide.ui.newimpl.splash

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityManager
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.core.AbideServices
import `is`.abide.repository.TrackRepository
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Playback position saved in onPause and restored in onResume; it stays null until the first
     * pause, so resume does nothing before then.
     */
    private var previuos: Int? = null
    private val firebase: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    private val playbackHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so that removeCallbacks in onPause and onDestroy can cancel a
     * delayed start that is still pending.
     */
    private val startPlayback = Runnable { mediaPlayer?.start() }
    @Inject lateinit var prefereces: UserPreferences
    private var mediaPlayer: MediaPlayer? = null
    @Inject lateinit var trackRepository: TrackRepository

    internal val splashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initOnboard runs only after createDeviceAndAccount returns, so the UI is built once the
        // device and account exist; in every other case it is built at once.
        if (prefereces.deviceId.isNullOrEmpty() && prefereces.areTopicsSet) {
            this@SplashActivity.lifecycleScope.launch(Dispatchers.Main) {
                splashViewModel.createDeviceAndAccount()
                withContext(Dispatchers.Main) {
                    initOnboard()
                }
            }
        } else {
            initOnboard()
        }

        lifecycleScope.launch {
            delay(500)
        }
        // Also reset in onResume, so the flag is false each time the screen becomes active.
        prefereces.allowAfterPlayBack = false
        Analytics.getInstance().setTrackRepository(trackRepository)

        firebase.appInstanceId.addOnCompleteListener {
            try {
                // A null or empty id is stored as null; if reading the task result throws, the
                // exception is logged and firebaseId keeps its earlier value.
                prefereces.firebaseId = (it.result ?: "").ifEmpty { null }
            } catch (e: Exception) {
                Timber.e("FIREBASE not ready")
            }
            Timber.d("FIREBASE ID READY %s", prefereces.firebaseId)
        }
    }

    internal fun initOnboard() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val showOnboardFlow =  splashViewModel.showOnboardFlow

            SplashScreen(
                showOnboardFlow,
                { initActivity(splashViewModel.onBoardingActivity()) },
                { OnboardingActivity.launchPrompt(
                    this,
                    resources.getString(R.string.contextual_prompt_more_rest),
                    resources.getString(R.string.contextual_prompt_more_rest_sub_title),
                    "simplified_onboarding") },
                {
                    lifecycleScope.launch(Dispatchers.Main) {
                        initActivity(splashViewModel.onHomeActivity())
                        if (showOnboardFlow) {
                            Analytics.getInstance().userLogger?.homeScreenFromOnboardingShown()
                        }
                    }
                }
            )
            // This block sits in the composable body, so it runs during composition; initPlayer
            // releases any existing player before creating a new one.
            if (showOnboardFlow) {
                Analytics.getInstance().userLogger?.onBoardingIntroScreen()
                prefereces.accountRegistered = false
                Analytics.getInstance().setUserAttributes(AbideServices.get(), prefereces.accountData, false)
                initPlayer()
                // MediaPlayer.create can return null, and in that case no completion listener is
                // set and the ?. start calls do nothing.
                if (mediaPlayer != null) {
                    mediaPlayer!!.setOnCompletionListener {
                        initActivity(splashViewModel.onBoardingActivity())
                    }
                }
                val accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    val serviceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                    // Playback starts later while a spoken-feedback service is active
                    if (!serviceList.isEmpty()) {
                        // With a spoken-feedback service active, playback waits 4000 ms; onPause
                        // or onDestroy can cancel this delayed start before it fires.
                        playbackHandler.postDelayed(startPlayback, 4000)
                    } else {
                        mediaPlayer?.start()
                    }
                } else {
                    mediaPlayer?.start()
                }
            }
        }

        // Called after setContent, so the state the view model sets here is shown by the
        // SplashScreen composed above.
        splashViewModel.startSplash()
    }

    override fun onResume() {
        super.onResume()
        prefereces.allowAfterPlayBack = false
        previuos?.let {
            // The player is started first and then moved back to the position saved in onPause.
            mediaPlayer?.start()
            mediaPlayer?.seekTo(it)
        }
    }

    override fun onPause() {
        // Cancelling the pending start keeps audio from beginning while the activity is paused;
        // the position read next is the one onResume seeks back to.
        playbackHandler.removeCallbacks(startPlayback)
        mediaPlayer?.pause()
        previuos = mediaPlayer?.currentPosition
        super.onPause()
    }

    override fun onDestroy() {
        playbackHandler.removeCallbacks(startPlayback)
        mediaPlayer?.release()
        // Set to null after release so that later ?. calls on the player are skipped instead of
        // reaching a released instance.
        mediaPlayer = null
        super.onDestroy()
    }

    private fun initActivity(intent: Intent, enableBack: Boolean = false) {
        val options = ActivityOptionsCompat
                .makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out)
                .toBundle()
        // With the default enableBack = false, NEW_TASK plus CLEAR_TASK clears the existing task,
        // so Back cannot return to the splash; every call in this class uses the default.
        if (!enableBack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent, options)
    }

    override fun getScreenName() = "SPLASH"

    private fun initGoalsSelection() {
        val intent = Intent(this, OnboardingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (!splashViewModel.topicReady) {
            intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                OnboardingActivity.FRAGMENT_INDEX_GOALS)
        }
        startActivity(intent)
        finish()
    }

    fun initPlayer() {
        mediaPlayer?.release()
        // Any previous player is released first, so repeated calls do not leave an earlier
        // instance holding resources.
        mediaPlayer = MediaPlayer.create(this, R.raw.audio_onboarding_1)
    }
}
