package `is`.abide

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import `is`.abide.appconfig.AppUrls
import `is`.abide.core.AbideApp
import `is`.abide.di.module.NetworkModule
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TopicsCataloge
import `is`.abide.stubs.server.BackendServer
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.splash.SplashActivity
import `is`.abide.ui.newimpl.splash.SplashViewModel
import `is`.abide.ui.newimpl.today.NewTodayFragment
import `is`.abide.utils.UserPreferences
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app run from its launcher against the backend stand-in (BackendServer from stubs/, on a free port, which the
 * override-base-URL setting points at). Each screen it reaches is saved as target/app-run/NAME.png and its visible
 * text (views and Compose semantics) is printed. A new install sees the splash intro and its Skip starts
 * onboarding's topic picker, where it picks two topics and goes on through their confirmation and the
 * all-set step to home, with its device, account and topics on the stand-in; a returning account goes
 * from the splash to home's Today tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = BackendServer.start(0)
    private val out = File("target/app-run").apply { mkdirs() }

    init {
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        (app as AbideApp).resetNetwork()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Ends the screens, and idles, so no Compose frame stays scheduled on the main looper that
     * Robolectric clears: Compose's main dispatcher, shared by the tests, would wait for it forever.
     */
    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        server.stop()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    @Test
    fun newInstallGoesFromTheSplashIntroThroughOnboardingToHome() {
        val splash = open(SplashActivity::class.java)
        show(splash, "new-install-1-splash") { "Skip" in it }
        click(splash, "Skip")
        val next = started(splash)
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        assertEquals(OnboardingActivity.FRAGMENT_TOPIC_SELECTION, next.getIntExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, -1))

        val onboarding = open(OnboardingActivity::class.java, next)
        show(onboarding, "new-install-2-onboarding") { "What Topic(s) interest you?" in it && "Feel peace" in it }
        // Picks two topics in place of the two a new install starts from.
        listOf("Grow spiritually", "Feel peace", "Reduce anxiety", "Sleep better").forEach { click(onboarding, it) }
        click(onboarding, "Continue")
        show(onboarding, "new-install-3-topics-confirmed") {
            "Excellent Choices!" in it && "Grow spiritually" in it && "Feel peace" in it && "Sleep better" !in it
        }
        click(onboarding, "Continue")
        show(onboarding, "new-install-4-all-set") { "All Set" in it && "Excellent Choices!" !in it }
        // The all-set screen's button shows nothing.
        composeNodes(onboarding.window.decorView).single { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val home = started(onboarding)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        show(open(HomeActivity::class.java, home), "new-install-5-home") { "Daily Meditation" in it }

        val preferences = UserPreferences(app)
        val picked = listOf(TopicsCataloge.GrowSpiritually, TopicsCataloge.FeelPeace)
        assertTrue(preferences.areTopicsSet)
        assertEquals(picked, preferences.newtopics)
        assertTrue(standIn("/v1/devices/${preferences.deviceId}", "{}").contains(Gson().toJson(picked.map { it.id })))
        assertTrue(standIn("/v1/accounts/${preferences.accountData?.id}").contains(preferences.accountData!!.id!!))
    }

    @Test
    fun aReturningAccountGoesFromTheSplashToTodayWithTheServersSections() {
        val preferences = UserPreferences(app)
        val api = NetworkModule.provideApi(app)
        runBlocking {
            SplashViewModel(TopicRepository(preferences, api), AccountRepository(api, preferences, app), preferences, app)
                .createDeviceAndAccount()
        }

        val splash = open(SplashActivity::class.java)
        show(splash, "returning-1-splash") { "Grow in Faith" in it }
        val next = started(splash)
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val home = open(HomeActivity::class.java, next)
        show(home, "returning-2-home-today") { "Daily Meditation" in it && "Morning Peace" in it }
        assertEquals(listOf(NewTodayFragment::class),
            home.supportFragmentManager.fragments.filter { it.id == R.id.content_frame && !it.isHidden }.map { it::class })
    }

    /** Runs the main looper (real time too: the splash waits on coroutine delays) until [ready], then saves and prints the screen. */
    private fun show(activity: Activity, name: String, ready: (List<String>) -> Boolean) {
        val root = activity.window.decorView
        val bitmap by lazy { Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888) }
        var texts = emptyList<String>()
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // Drawn as a device draws each frame: Compose lays out what changed (a list's items) as it draws.
            root.draw(Canvas(bitmap))
            texts = shownTexts(root)
            if (ready(texts)) break
            Thread.sleep(25)
        }
        // A transition starts as the screen is drawn; its 300 ms end before the screen is saved.
        repeat(20) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); root.draw(Canvas(bitmap)) }
        val png = File(out, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity::class.java.simpleName} -> ${png.path}\n" + texts.joinToString("\n") { "   $it" })
        assertTrue("$name shows ${texts}", ready(texts))
    }

    /** Taps the Compose node that shows [text] (or the tappable node holding it). */
    private fun click(activity: Activity, text: String) {
        var node = composeNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }
        while (SemanticsActions.OnClick !in node.config) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The stand-in's answer at [path] (a POST of [body] when given), as the signed-in app asks it. */
    private fun standIn(path: String, body: String? = null): String {
        val call = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        call.setRequestProperty("Prayer-Access", UserPreferences(app).accessToken)
        body?.let { call.doOutput = true; call.outputStream.use { out -> out.write(it.toByteArray()) } }
        return call.inputStream.bufferedReader().use { it.readText() }
    }

    /** The activity that [activity] starts, once it starts one. */
    private fun started(activity: Activity): Intent {
        for (i in 0 until 200) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(25)
        }
        throw AssertionError("${activity::class.java.simpleName} started nothing")
    }
}
