/*
 * Runs OnBoardingViewModel sign-up and log-in against BackendServer. Two further tests bring up
 * OnboardingActivity to check its email and welcome screens. init writes the server's URL under
 * the override key in the API store, reloads AppUrls, and builds a Retrofit Endpoints client and
 * the repositories the view model takes. Results arrive after main-looper and off-thread work, so
 * each action is followed by settle rather than a single idle.
 */
package `is`.abide.ui.newimpl.onboarding

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.appconfig.AppUrls
import `is`.abide.composeNodes
import `is`.abide.core.AbideApp
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.InternalNavigationRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.stubs.server.BackendServer
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.components.MessageDialogUiState
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sign-up and log-in through OnBoardingViewModel against the backend stand-in. Kept out until
 * OnBoardingViewModel, AccountRepository (analytics.Analytics) and BaseViewModel (core.AbideApp)
 * compile.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingViewModelTest {
    /**
     * Started on port 0, with the address actually used read back through baseUrl().
     */
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = UserPreferences(app)
    private val viewModel: OnBoardingViewModel

    init {
        // commit writes synchronously, so the override is stored before AppUrls.load reads it on
        // the next line.
        app.getSharedPreferences(AppUrls.API_STORE, Context.MODE_PRIVATE).edit()
            .putString(AppUrls.OVERRIDE_BASE_URL, server.baseUrl()).commit()
        AppUrls.load(app)
        val api = Retrofit.Builder().baseUrl(AppUrls.apiBaseUrl().trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(Endpoints::class.java)
        val accounts = AccountRepository(api, preferences, app)
        viewModel = OnBoardingViewModel(app, api, TopicRepository(preferences, api), accounts, preferences, NetworkUtil(app.getSystemService(ConnectivityManager::class.java), preferences, app),
            InternalNavigationRepository(), Analytics.getInstance(), app)
    }

    @After
    fun stop() = server.stop()

    /**
     * 50 rounds, each advancing the main looper 20 ms and sleeping 20 ms of real time. That is
     * about one second of each, giving off-thread replies time to land.
     */
    private fun settle() = repeat(50) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    @Test
    fun emailSignUpCreatesTheAccountAndATakenEmailGivesTheConflictDialog() {
        viewModel.emailScreenUiState.onEmailChanged("new@example.org")
        viewModel.emailScreenUiState.onSignUpButtonClick()
        settle()
        // The cast fails the test if the event is anything other than CreateSucess.
        val created = viewModel.createAccountEvent.value as OnBoardingViewModel.AccountEvents.CreateSucess
        assertEquals("new@example.org", created.account?.email)

        // Clearing the stored account makes the same click a fresh sign-up with an email the
        // server now holds. The expected reply is the conflict message and dialog.
        preferences.accountData = null
        viewModel.emailScreenUiState.onSignUpButtonClick()
        settle()
        assertEquals("Email already exists for an account", viewModel.emailErrorMessageFlow.value)
        assertTrue(viewModel.dialogUiStateFlow.value is MessageDialogUiState)
    }

    @Test
    fun aTakenEmailsYesThisIsMyEmailOpensTheLogInScreen() {
        viewModel.emailScreenUiState.onEmailChanged("taken@example.org")
        viewModel.emailScreenUiState.onSignUpButtonClick()
        settle()
        // The first sign-up takes the email, so the activity's own attempt below meets the
        // conflict dialog.
        preferences.accountData = null
        (app as AbideApp).resetNetwork()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(app, OnboardingActivity::class.java)
            .putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_EMAIL)).setup().get()
        // The activity has its own view model from ViewModelProvider, separate from the field, so
        // the clicks must go through its state.
        val state = ViewModelProvider(activity)[OnBoardingViewModel::class.java].emailScreenUiState
        state.onEmailChanged("taken@example.org")
        state.onSignUpButtonClick()
        settle()
        // The text node of the dialog button is found by its label, and its parent carries the
        // click action that is invoked.
        composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Yes, this is my email" }
            .parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        // Confirming the email should replace the email screen with WelcomeFragmentCompose in
        // layout_onboarding.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.layout_onboarding) is WelcomeFragmentCompose)
    }

    @Test
    fun theEmailScreenComesBackWhenItsActivityIsRecreated() {
        (app as AbideApp).resetNetwork()
        val launch = Intent(app, OnboardingActivity::class.java)
            .putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_EMAIL)
        // Recreated, as after a rotation: the new screen gets the saved state and the same launch.
        val saved = Bundle()
        // The first activity saves into saved and is fully destroyed. The second is set up from
        // that bundle with the same intent.
        Robolectric.buildActivity(OnboardingActivity::class.java, launch).setup().saveInstanceState(saved).pause().stop().destroy()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, launch).setup(saved).get()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.layout_onboarding) is EmailFragmentCompose)
    }

    @Test
    fun logInWithAWrongPasswordGivesTheErrorState() {
        viewModel.welcomeScreenUiState.onEmailChanged("nobody@example.org")
        viewModel.welcomeScreenUiState.onPasswordChanged("wrong")
        viewModel.welcomeScreenUiState.onLoginClick()
        settle()
        // LoginError is a single object compared by equality, so no cast is needed.
        assertEquals(OnBoardingViewModel.AccountEvents.LoginError, viewModel.createAccountEvent.value)
    }

    @Test
    fun logInWithTheServerUnreachableGivesTheErrorState() {
        // Signed in anonymously, as the app is before a log-in.
        preferences.accessToken = "anonymous"
        // With the server stopped the request cannot connect, and the same LoginError as for a
        // wrong password is expected.
        server.stop()
        viewModel.welcomeScreenUiState.onEmailChanged("ann@example.org")
        viewModel.welcomeScreenUiState.onPasswordChanged("a-Secret-1")
        viewModel.welcomeScreenUiState.onLoginClick()
        settle()
        assertEquals(OnBoardingViewModel.AccountEvents.LoginError, viewModel.createAccountEvent.value)
    }
}
