/*
 * Runs the onboarding flow as a single activity that swaps fragments into one container, picking
 * each fragment from an integer index. The first index comes from an intent extra, or else from
 * whether a device id is stored. Fragments call back through OnboardingFragmentInteractionListener
 * to move forward or back, update the account, reset a password or finish the flow. Account
 * creation and login outcomes arrive as events from OnBoardingViewModel. Each successful login
 * tags the user in AppsFlyer and Braze, then calls exit, which either starts SubscribeActivity,
 * starts HomeActivity, finishes, or moves on to topic selection.
 */
package `is`.abide.ui.newimpl.onboarding

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.WindowCompat
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.android.gms.auth.api.signin.GoogleSignIn
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.api.model.NotificationSetting
import `is`.abide.api.model.Session
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.model.Account as AbideRootAccount
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.guides.GuidesViewModel
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.interest.InterestSocialProofFragment
import `is`.abide.ui.newimpl.onboarding.simple.interest.InterestFragment
import `is`.abide.ui.newimpl.onboarding.simple.load.OnboardLoadingFragment
import `is`.abide.ui.newimpl.onboarding.simple.topic.TopicsSelectionFragment
import `is`.abide.ui.newimpl.onboarding.topic.TopicSocialProofFragment
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.player.PlayerViewModel
import `is`.abide.ui.newimpl.player.music.BackgroundMusicViewModel
import `is`.abide.ui.newimpl.util.InternalDeepLinks
import `is`.abide.utils.AmplitudeLogger
import `is`.abide.utils.UserPreferences
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Hilt entry point; the generated base class injects preferences during super.onCreate, so nothing
 * may read preferences before that call.
 */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity(), OnboardingFragmentInteractionListener {
    /**
     * Each view model is scoped to this activity, so the fragments it hosts can share the same
     * instances.
     */
    private val guidesViewModel by viewModels<GuidesViewModel>()
    private val playerViewModel by viewModels<PlayerViewModel>()
    private val backgroundMusicViewModel by viewModels<BackgroundMusicViewModel>()
    private val onBoardingViewModel by viewModels<OnBoardingViewModel>()

    /**
     * Set to true only after an account is created by password, then passed to HomeActivity as
     * "completing_registration".
     */
    private var completingRegistration: Boolean = false
    /**
     * When true, exit leaves through the subscription screen or a plain finish instead of going to
     * home.
     */
    var createAccountTest = false
    /**
     * Registered in onCreate; any activity launched through it finishes onboarding when it
     * returns, whatever its result code.
     */
    private lateinit var getResult: ActivityResultLauncher<Intent>

    private var view: View? = null
    private val abideApi: AbideApi
    override var email: String
    /**
     * Holds the account returned by password sign-up; the notification update copies its settings
     * as the base for the new ones.
     */
    private var account = Account()

    private var initialPlanId: String = ""
    /**
     * Read by exit; the value "player_screen" makes onboarding finish instead of opening home.
     */
    var enterFrom:String = "onboarding"
    @Inject
    lateinit var preferences: UserPreferences

    /**
     * Runs at construction, before onCreate, so AbideServices must already be set up when the
     * activity is created.
     */
    init {
        abideApi = AbideServices.get().abideApi
        email = AbideServices.get().lastUsedEmail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // Uses the injected preferences, which is why this comes after super.onCreate.
        backgroundMusicViewModel.getAllScenesAndPlayMusic(preferences.backgroundMusicAtStart)
        view = findViewById(R.id.layout_onboarding)
        // Lets the layout draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        initViewModel(intent)

        // Read after the first screen is shown, but exit is the only reader, so the order does not
        // matter for navigation.
        if (intent.hasExtra(FRAGMENT_ENTER_FROM_EXTRA)){
            enterFrom = intent.getStringExtra(FRAGMENT_ENTER_FROM_EXTRA) ?: "onboarding"
        }

        // Maps each account event to a screen change, a post-login step or an error dialog.
        onBoardingViewModel.createAccountEvent.observe(this ){ result ->
            when (result) {
                is OnBoardingViewModel.AccountEvents.CreateError -> {
                }
                is OnBoardingViewModel.AccountEvents.AccountConfict -> {
                    // A conflicting account sends the user back to the welcome screen.
                    onNavigateTo(FRAGMENT_INDEX_WELCOME)
                }
                is OnBoardingViewModel.AccountEvents.CreateSucess -> {
                    // Both new accounts and logins take the same path, with the home screen as the
                    // target.
                    prepareDataAndAnalytics(result.account, true)
                }
                is OnBoardingViewModel.AccountEvents.OldLoginSuccess -> {
                    oldPrepareData(result.session)
                }
                is OnBoardingViewModel.AccountEvents.LoginSuccess -> {
                    prepareDataAndAnalytics(result.account, true)
                }
                is OnBoardingViewModel.AccountEvents.CreateSuccessAndEditName -> {
                    // A new account that still needs a name goes to the name screen with
                    // animation.
                    onNavigateTo(FRAGMENT_NAME, true)
                }
                // The loading flag is cleared right away and again when the dialog is dismissed,
                // so the spinner stops even while the dialog is still open.
                OnBoardingViewModel.AccountEvents.LoginError -> {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(R.string.login_password_error_title)
                        .setMessage(R.string.login_account_error)
                        .setPositiveButton(R.string.button_ok) { dialog, id -> dialog.dismiss() }
                        .setOnDismissListener {
                            onBoardingViewModel.loadingObservable.postValue(false)
                        }
                        .show()
                    onBoardingViewModel.loadingObservable.postValue(false)
                }
                OnBoardingViewModel.AccountEvents.GenericError -> {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Error")
                        .setMessage(R.string.error_generic)
                        .setPositiveButton(R.string.button_ok) { dialog, id -> dialog.dismiss() }
                        .setOnDismissListener {
                            onBoardingViewModel.loadingObservable.postValue(false)
                        }
                        .show()
                    onBoardingViewModel.loadingObservable.postValue(false)
                }
                // The event value is nullable, so null needs its own branch to keep the when
                // exhaustive.
                null -> {}
            }
        }
        // Result launchers must be registered before the activity starts, which is why this
        // happens in onCreate and not in exit.
        getResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            finish()
        }
    }

    /**
     * Picks the first screen again from the new intent; onNavigateTo still reads its title extras
     * from the activity's intent, which this method does not replace.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initViewModel(intent)
    }

    private fun initViewModel(intent: Intent) {
        setFirstFragment(intent)
    }

    /**
     * An explicit index extra wins. Without one, an empty device id starts at email, and any other
     * device id leads to welcome whatever the topics flag says. Example: launchPrompt stores index
     * 1, so the email screen opens.
     */
    private fun setFirstFragment(intent: Intent) {
        val initialFragmentIndex = if (intent.hasExtra(FRAGMENT_INDEX_EXTRA)) {
            intent.getIntExtra(FRAGMENT_INDEX_EXTRA, FRAGMENT_INDEX_EMAIL)
        } else {
            if (AbideServices.get().deviceId.isNotEmpty() && !preferences.areTopicsSet == true) {
                FRAGMENT_INDEX_WELCOME
            } else if (AbideServices.get().deviceId.isEmpty()) {
                FRAGMENT_INDEX_EMAIL
            } else {
                FRAGMENT_INDEX_WELCOME
            }
        }
        // The first screen appears without the slide animation.
        onNavigateTo(initialFragmentIndex, false)
    }

    /**
     * Screens requested by fragments are always animated.
     */
    override fun onNavigateTo(index: Int) {
        onNavigateTo(index, true)
    }

    /**
     * Every index either builds a fragment or ends the flow; unknown values such as 5 fall back to
     * the goals screen.
     */
    private fun onNavigateTo(index: Int, animate: Boolean) {
        // Only the email screen uses these titles; both are null when the intent lacks them.
        val contextTitle = intent.getStringExtra(TITLE_CONTEXT)
        val contextSubTitle = intent.getStringExtra(SUB_TITLE_CONTEXT)
        val fragment = when (index) {
            FRAGMENT_INDEX_GOALS -> GoalsFragment()
            FRAGMENT_INDEX_WELCOME -> WelcomeFragmentCompose()
            FRAGMENT_INDEX_EMAIL -> EmailFragmentCompose(contextTitle, contextSubTitle)
            FRAGMENT_INDEX_RESET -> AccountsResetFragment()
            FRAGMENT_RESET_CONFIRMATION -> AccountResetConfirmationFragment()
            FRAGMENT_TOPIC_SELECTION -> InterestFragment()
            FRAGMENT_NAME -> NameFragment()
            FRAGMENT_TOPICS_SECTION ->  TopicsSelectionFragment()
            FRAGMENT_ALL_SET -> OnboardLoadingFragment()
            TOPIC_FRAGMENT_SOCIAL_PROOF -> TopicSocialProofFragment()
            INTEREST_FRAGMENT_SOCIAL_PROOF ->  InterestSocialProofFragment()
            // Index 4 is not a screen: it completes the flow and returns before any fragment
            // transaction starts.
            ON_FLOW_COMPLETE -> {
                onFlowComplete()
                return
            }

            else -> GoalsFragment()
        }
        // Every fragment built above must implement AnalyticsScreen, or this cast throws; its
        // screen name also names the back-stack entry.
        val screenName = (fragment as AnalyticsScreen).screenName
        val transaction = supportFragmentManager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(
                R.animator.onboarding_enter,
                R.animator.onboarding_exit,
                R.animator.onboarding_pop_enter,
                R.animator.onboarding_pop_exit
            )
        }
        // Each screen is pushed onto the back stack. commitAllowingStateLoss lets this run after
        // the state has been saved, for example from an API callback, at the cost of that
        // transaction possibly being lost.
        transaction.replace(R.id.layout_onboarding, fragment).addToBackStack(screenName)
            .commitAllowingStateLoss()
    }

    /**
     * With one entry left, the default back handling runs and the activity finishes; deeper
     * screens pop one entry instead.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) {
            super.onBackPressed()
            finish()
        } else {
            onNavigateBack()
        }
    }

    /**
     * Pops only while more than one entry exists, so the first screen is never removed this way;
     * the pop runs at once, not later.
     */
    override fun onNavigateBack() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun setInitialPlan(planId: String) {
        initialPlanId = planId
    }

    /**
     * Forwards the chosen topic to the view model as a goal.
     */
    override fun setFirstQuickHelpTopic(topicName: String) {
        onBoardingViewModel.saveGoal(topicName)
    }

    /**
     * Turns on the offline dialog and listens for network changes while the activity is in front;
     * onPause removes the listener.
     */
    override fun onResume() {
        super.onResume()
        showOfflineDialog = true
        registerNoInternetBroadcast()
    }

    /** The last step: refreshes the stored account and leaves onboarding for home. */
    override fun onFlowComplete() {
        onBoardingViewModel.getProfile()
        exit(true)
    }

    /**
     * Decides where onboarding goes next. In the test mode, a user without premium access is sent
     * to subscribe, and the activity finishes when that screen returns; anyone else finishes
     * straight away. Otherwise it goes to home, or to topic selection when gotoHomeScreen is
     * false.
     */
    private fun exit(gotoHomeScreen: Boolean = false) {
        if (createAccountTest) {
            // A null accountData does not equal false, so the else branch runs and the activity
            // simply finishes.
            if (preferences.accountData?.premiumAccess == false) {
                val subscribeIntent = Intent(this, SubscribeActivity::class.java)
                getResult.launch(subscribeIntent)
            } else {
                createAccountTest = false
                finish()
            }
        } else {
            if (gotoHomeScreen) {
                val exitIntent = Intent(this, HomeActivity::class.java)
                exitIntent.putExtra("show_subscribe", true)
                exitIntent.putExtra("completing_registration", completingRegistration)
                // The pending in-app deep link travels with the home intent so that home can act
                // on it.
                exitIntent.putExtra("internal_deeplink", onBoardingViewModel.internalNavigationRepository.getInternalDeepLink())
                // Home becomes the root of a new task and clears this task, so onboarding is not
                // finished explicitly on this path.
                exitIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or  Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                // Opened from the player, the activity only finishes and the user lands back on
                // the player.
                if (enterFrom != "player_screen"){
                    startActivity(exitIntent)
                }else{
                    finish()
                }
            } else {
                onNavigateTo(FRAGMENT_TOPIC_SELECTION)
            }
        }
    }

    /**
     * Sends a new Account holding only the names to the current account's href, then reports
     * success or failure to the caller's callback.
     */
    override fun updateAccount(firstName: String, lastName: String, callback: OnCompleteCallback) {
        val account = Account()
        account.firstName = firstName
        account.lastName = lastName
        val accountHref = AbideServices.get().account.href
        abideApi.updateAccount(
            accountHref,
            account,
            object : BaseCallback<Account>(this) {
                override fun onSuccess(account: Account) {
                    callback.onSuccess()
                }

                override fun onError(error: AbideApiError) {
                    Log.e(TAG, error.message!!)
                    callback.onFailure()
                }
            },
            TAG
        )
    }

    /**
     * Starts from the stored account's notification settings, then replaces the "featured" channel
     * with the phone choice and "dailyemail" with the email choice before sending.
     */
    override fun updateAccount(hasPhoneOn: Boolean, hasEmailOn: Boolean, callback: OnCompleteCallback) {
        val account = Account()
        account.notificationSettings = this.account.notificationSettings
        val featured = NotificationSetting()
        featured.isOn = hasPhoneOn
        val dailyEmail = NotificationSetting()
        dailyEmail.isOn = hasEmailOn
        account.setNotificationSettingByChannel("featured", featured)
        account.setNotificationSettingByChannel("dailyemail", dailyEmail)
        val accountHref = AbideServices.get().account.href
        abideApi.updateAccount(
            accountHref,
            account,
            object : BaseCallback<Account>(this) {
                override fun onSuccess(account: Account) {
                    callback.onSuccess()
                }

                override fun onError(error: AbideApiError) {
                    Log.e(TAG, error.message!!)
                    callback.onFailure()
                }
            },
            TAG
        )
    }

    /**
     * On success the reset confirmation screen is shown; on error the dialog's OK button only
     * closes it.
     */
    override fun resetPassword(email: String) {
        abideApi.resetPassword(
            email,
            object : BaseCallback<Void?>(this) {
                override fun onSuccess(v: Void?) {
                    onNavigateTo(FRAGMENT_RESET_CONFIRMATION)
                }

                override fun onError(error: AbideApiError) {
                    val dialog = AlertDialog.Builder(this@OnboardingActivity).create()
                    dialog.setTitle(R.string.reset_password_error_title)
                    dialog.setMessage(getText(R.string.reset_password_error_message))
                    dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getString(android.R.string.ok)
                    ) { dialog, which -> }
                    dialog.show()
                }
            },
            TAG
        )
    }

    /**
     * The receiver is removed before super.onPause, which mirrors the order used in onResume.
     */
    override fun onPause() {
        unregisterNoInternetBroadcast()
        super.onPause()
    }

    /**
     * Logs an AppsFlyer login, switches the Braze user to the account id and stores the
     * remote-config cohort on that user, then calls exit.
     */
    private fun prepareDataAndAnalytics(account: AbideRootAccount?, goToHomeScreen: Boolean) {
        AppsFlyerLib.getInstance().logEvent(this, "af_login", null)
        val brazeInstance = Braze.getInstance(this)
        brazeInstance.changeUser(account?.id)
        val cohort = AbideServices.get().remoteConfig.getString("cohort")
        brazeInstance.currentUser?.setCustomUserAttribute("cohort", cohort)
        exit(goToHomeScreen)
    }

    /**
     * Does the same tagging for a session-based login, but always targets the home screen.
     */
    fun oldPrepareData(session: Session?) {
        AppsFlyerLib.getInstance().logEvent(this, "af_login", null)
        val brazeInstance = Braze.getInstance(this)
        brazeInstance.changeUser(session?.account?.id)
        val cohort = AbideServices.get().remoteConfig.getString("cohort")
        brazeInstance.currentUser?.setCustomUserAttribute("cohort", cohort)
        exit(true)
    }

    /**
     * Handles the result of creating an account with a password. A 409 conflict retries as a login
     * with the same email and password; any other error reports failure to nextCallback.
     */
    private inner class OnCreateAccountByPasswordCallback(
        private var email: String,
        private var password: String,
        private var nextCallback: OnCompleteCallback
    ) : BaseCallback<Account>() {
        override fun onSuccess(account: Account) {
            // Marks the registration so the home screen can be told about it.
            completingRegistration = true
            this@OnboardingActivity.account = account
            OnLoginCallback(
                nextCallback,
                true
            )
            // The date is formatted in the device's default time zone, for example as
            // year-month-day.
            val date = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // setOnce keeps the first signup date and method sent for this user, so later calls do
            // not overwrite them.
            val identify = Identify()
                .setOnce(SIGNUP_DATE, date)
                .setOnce(SIGNUP_METHOD, EMAIL)
            Amplitude.getInstance().identify(identify)
            AmplitudeLogger().logEvent(AmplitudeLogger.Event.USER_SIGNED_UP, this@OnboardingActivity.account.id)
        }

        override fun onError(error: AbideApiError) {
            if (error.statusCode == 409) {
                val callback =
                    OnLoginCallback(
                        nextCallback,
                        false
                    )
                abideApi.oldLogin(email, password, callback, TAG)
            } else {
                nextCallback.onFailure()
            }
        }
    }

    /**
     * Reports only failures to the wrapped callback; when that callback is null, errors go
     * nowhere.
     */
    private inner class OnLoginCallback(
        private val callback: OnCompleteCallback?,
        private val wasInitialLogin: Boolean
    ) : BaseCallback<Session>() {
        override fun onSuccess(session: Session) {
        }

        override fun onError(error: AbideApiError) {
            callback?.onFailure()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 2704) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    companion object {
        private const val ALARM_EXPERIMENT_VALUE = "alarm"
        const val TITLE = "title"
        private const val SUBTITLE = "subtitle"

        const val TITLE_CONTEXT = "CONTEXT_TITLE"

        const val SHOW_SIGN_IN_ACTION: String = "SHOW_SIGN_IN_ACTION"
        const val SUB_TITLE_CONTEXT: String = "SUB_TITLE_CONTEXT"

        const val SHOW_BACK_ICON: String = "SHOW_BACK_ICON"
        const val ENTER_FROM: String = "ENTER_FROM"
        const val DEEP_LINK = "DEEPLINK"

        val TAG = "OnboardingActivity"
        val EMAIL = "email"

        val FRAGMENT_INDEX_EXTRA = "FRAGMENT_INDEX_EXTRA"
        val FRAGMENT_ENTER_FROM_EXTRA = "ENTER_FROM_EXTRA"

        /**
         * Screen indices used by onNavigateTo and the index extra. There is no 5, and any value
         * outside this list shows the goals screen.
         */
        val FRAGMENT_INDEX_GOALS = 0
        val FRAGMENT_INDEX_EMAIL = 1
        val FRAGMENT_INDEX_WELCOME = 2
        val FRAGMENT_INDEX_RESET = 3
        val ON_FLOW_COMPLETE = 4
        val FRAGMENT_RESET_CONFIRMATION = 6
        val FRAGMENT_TOPIC_SELECTION = 7
        val FRAGMENT_NAME = 8
        val FRAGMENT_TOPICS_SECTION = 9
        val FRAGMENT_ALL_SET = 10
        val TOPIC_FRAGMENT_SOCIAL_PROOF = 11
        val INTEREST_FRAGMENT_SOCIAL_PROOF = 12


        private const val CREATE_ACCOUNT_ATTEMPT = "create_account_attempt"
        private const val LOGIN_ATTEMPT = "login_attempt"
        private const val SIGNUP_DATE = "signup date"
        private const val SIGNUP_METHOD = "signup method"
        private const val RESULT = "result"
        private const val CREATED_NEW = "created_new"
        private const val CONFLICT_WITH_EXISTING = "conflict_with_existing"
        private const val INITIAL = "initial"
        private const val PASSWORD = "password"
        private const val WRONG_CREDS = "wrong_creds"
        private const val ERROR = "error"

        /**
         * 76 characters: lower case, upper case, digits and 14 symbols.
         */
        private const val PASSWORD_CHARS =
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890-=!@#\$%^&*()_+"

        /**
         * Starts at alpha 0, so a visible view first jumps to invisible and then fades in over 300
         * ms.
         */
        fun fadeIn(view: View) {
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            fadeIn.interpolator = AccelerateDecelerateInterpolator()
            fadeIn.duration = 300
            fadeIn.start()
        }

        /**
         * The view stays in the layout at alpha 0 when the fade ends; its visibility is not
         * changed.
         */
        fun fadeOut(view: View) {
            val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            fadeIn.interpolator = AccelerateDecelerateInterpolator()
            fadeIn.duration = 300
            fadeIn.start()
        }

        /**
         * Starts onboarding without an index extra, so setFirstFragment chooses the screen from
         * the device id; the calling activity is finished.
         */
        fun startOnboarding(activity:Activity){
            val intent = Intent(activity, OnboardingActivity::class.java).addFlags(0)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Builds a 25-character string, because 0..24 is inclusive. Each character is drawn
         * uniformly from PASSWORD_CHARS by SecureRandom.
         */
        fun generatePassword(): String {
            val length = PASSWORD_CHARS.length
            val random = SecureRandom()
            val sb = StringBuilder()
            for (i in 0..24) {
                sb.append(PASSWORD_CHARS[random.nextInt(length)])
            }
            return sb.toString()
        }

        /**
         * Opens onboarding on the email screen with the given title and subtitle, sliding it in
         * and out. Passing "player_screen" as enterFrom makes exit finish instead of going home.
         */
        fun launchPrompt(
            context: Context,
            title: String,
            subTitle: String,
            enterFrom: String = "",
            internalDeepLink: InternalDeepLinks? = null
        ) {
            val promptIntent = Intent(context, OnboardingActivity::class.java)
            var animations = ActivityOptionsCompat
                    .makeCustomAnimation(
                            context,
                            R.anim.slide_up_anim,
                            R.anim.slide_down_anim
                    ).toBundle()
            promptIntent.putExtra(
                FRAGMENT_INDEX_EXTRA,
                FRAGMENT_INDEX_EMAIL
            )
            promptIntent.putExtra(
                TITLE_CONTEXT,
                title
            )
            promptIntent.putExtra(
                SUB_TITLE_CONTEXT,
                subTitle
            )
            promptIntent.putExtra(
                SUB_TITLE_CONTEXT,
                subTitle
            )
            promptIntent.putExtra(
                FRAGMENT_ENTER_FROM_EXTRA,
                enterFrom
            )

            // The deep link extra is added only when a link is given.
            if(internalDeepLink != null) {
                promptIntent.putExtra(
                    DEEP_LINK,
                    internalDeepLink.deepLink
                )
            }
            context.startActivity(promptIntent, animations)
        }
    }
}
