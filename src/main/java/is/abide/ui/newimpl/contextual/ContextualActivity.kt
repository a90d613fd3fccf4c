/*
 * Shows a contextual sign-in or sign-up prompt as a slide-up Compose screen and sends the user on
 * after an account event. launchPrompt packs the title, subtitle, flags, entry source and an
 * optional deep link into intent extras. onCreate reads them back with defaults and copies them
 * into ContextualPromptViewModel before setting content. After that, OnBoardingViewModel's account
 * events drive the flow: success saves the account and logs analytics, then opens HomeActivity in
 * a fresh task or just finishes when entered from the player, while errors show a dialog and clear
 * the loading flag.
 */
package `is`.abide.ui.newimpl.contextual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.model.Account
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.onboarding.OnBoardingViewModel
import `is`.abide.ui.newimpl.util.InternalDeepLinks
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

@AndroidEntryPoint
class ContextualActivity : Hilt_ContextualActivity() {
    /**
     * Passed to the Compose screen and observed for account events, separately from viewModel,
     * which receives the prompt's text and flags.
     */
    private val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    val viewModel by viewModels<ContextualPromptViewModel>()

    @Inject
    lateinit var preferences: UserPreferences

    companion object {
        const val SHOW_BACK_ICON = "SHOW_BACK_ICON"
        const val TITLE_CONTEXT = "CONTEXT_TITLE"
        const val SUB_TITLE_CONTEXT = "SUB_TITLE_CONTEXT"
        const val SHOW_SIGN_IN_ACTION = "SHOW_SIGN_IN_ACTION"
        const val ENTER_FROM = "ENTER_FROM"
        const val DEEP_LINK = "DEEPLINK"

        /**
         * By default there is no sign-in action and the entry source is empty; an enterFrom of
         * "player" later makes a successful login finish this screen instead of opening
         * HomeActivity.
         */
        fun launchPrompt(
            context: Context,
            showBackIcon: Boolean,
            title: String,
            subTitle: String,
            showSignInAction: Boolean = false,
            enterFrom: String = "",
            internalDeepLink: InternalDeepLinks? = null
        ) {
            val intent = Intent(context, ContextualActivity::class.java)
            // The slide-up and slide-down resources become the enter and exit animations through
            // the options bundle given to startActivity.
            val animOptions = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_up_anim, R.anim.slide_down_anim)
            val bundle = animOptions.toBundle()
            intent.apply {
                putExtra(SHOW_BACK_ICON, showBackIcon)
                putExtra(TITLE_CONTEXT, title)
                putExtra(SUB_TITLE_CONTEXT, subTitle)
                putExtra(SHOW_SIGN_IN_ACTION, showSignInAction)
                putExtra(ENTER_FROM, enterFrom)
                // The extra is written only for a non-null link, so onCreate's hasExtra check
                // leaves the repository's existing deep link alone otherwise.
                if (internalDeepLink != null) {
                    putExtra(DEEP_LINK, internalDeepLink.deepLink)
                }
            }
            context.startActivity(intent, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to false or an empty string, so a bare Intent still gives a
        // blank, usable prompt.
        val showBackIcon = intent.getBooleanExtra(SHOW_BACK_ICON, false)
        val title = intent.getStringExtra(TITLE_CONTEXT) ?: ""
        val subTitle = intent.getStringExtra(SUB_TITLE_CONTEXT) ?: ""
        viewModel.titleFlow.value = title
        viewModel.subTitleFlow.value = subTitle
        viewModel.showSignInAction.value = intent.getBooleanExtra(SHOW_SIGN_IN_ACTION, false)
        viewModel.enterFromFlow.value = intent.getStringExtra(ENTER_FROM) ?: ""
        if (intent.hasExtra(DEEP_LINK)) {
            viewModel.internalNavigationRepository.internalDeepLink = intent.getStringExtra(DEEP_LINK)
        }
        setContent {
            MaterialTheme {
                ContextualPromptScreen(onboardingViewModel = onBoardingViewModel, showBackIcon = showBackIcon) { onBackPressed() }
            }
        }

        // With this activity as lifecycle owner, events arrive only while it is started, and the
        // observer detaches on destroy.
        onBoardingViewModel.createAccountEvent.observe(this, accountLoginObserver())
    }


    private fun accountLoginObserver(): Observer<OnBoardingViewModel.AccountEvents?> {
        return Observer { event ->
            when (event) {
                is OnBoardingViewModel.AccountEvents.CreateSucess -> {
                    prepareDataAndAnalytics(event.account,true)
                }
                is OnBoardingViewModel.AccountEvents.LoginSuccess -> {
                    prepareDataAndAnalytics(event.account,true)
                }
                // Loading is set to false right away and again on dismiss, so the flag is false
                // both while the dialog shows and after it closes.
                OnBoardingViewModel.AccountEvents.LoginError -> {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.login_password_error_title)
                        .setMessage(R.string.login_account_error)
                        .setPositiveButton(R.string.button_ok) { d, _ ->
                            d.dismiss()
                        }
                        .setOnDismissListener { onBoardingViewModel.loadingObservable.postValue(false) }.show()
                    onBoardingViewModel.loadingObservable.postValue(false)
                }
                OnBoardingViewModel.AccountEvents.GenericError -> {
                    AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage(R.string.error_generic)
                        .setPositiveButton(R.string.button_ok) { d, _ ->
                            d.dismiss()
                        }
                        .setOnDismissListener { onBoardingViewModel.loadingObservable.postValue(false) }.show()
                    onBoardingViewModel.loadingObservable.postValue(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * A null account is passed straight through, so both the saved account info and Braze's user
     * id become null.
     */
    private fun prepareDataAndAnalytics(account: Account?, goToHomeScreen : Boolean) {
        viewModel.saveRestoredAccountInfo(account, account?.accessToken)
        //Append data in the appsFyler
        AppsFlyerLib.getInstance().logEvent(this, "af_login", null)
        val braze = Braze.getInstance(this)
        braze.changeUser(account?.id)
        val cohort = AbideServices.get().remoteConfig.getString("cohort")
        val brazeUser = braze.currentUser
        brazeUser?.setCustomUserAttribute("cohort", cohort)

        val intent = Intent(this, HomeActivity::class.java).apply {
            putExtra(
                "show_subscribe",
                true
            )
            putExtra(
                "completing_registration",
                true
            )
            putExtra(
                "internal_deeplink",
                onBoardingViewModel.internalNavigationRepository.internalDeepLink
            )
            // NEW_TASK together with CLEAR_TASK empties the current task, so HomeActivity becomes
            // its root and back cannot return to this prompt.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // If launchPrompt was called with enterFrom = "player", the screen only closes, back to
        // the player; any other value, including the default empty string, opens HomeActivity.
        if (viewModel.enterFromFlow.value != "player") {
            startActivity(intent)
        } else {
            finish()
        }
    }
}
