/*
 * Shows a full-screen prompt that asks the user to sign in or create an account, and sends each
 * choice either to OnboardingActivity or to Google sign-in. ContextualPromptScreen takes the UI
 * state holders from two view models and passes them to ContextualPromptContent. That composable
 * collects their flows and builds the layout from MessageSection and LoginSection. Email and
 * footer taps go through getIntentCreateAccount, which opens OnboardingActivity on the welcome or
 * email page. The Google button launches the sign-in intent and raises the shared loading flag in
 * WelcomeScreenUiState. Its result callback either hands on the ID token or lowers that flag,
 * which brings the buttons back.
 */
package `is`.abide.ui.newimpl.contextual

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import `is`.abide.R
import `is`.abide.ui.newimpl.onboarding.GoogleButton
import `is`.abide.ui.newimpl.onboarding.OnBoardingViewModel
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity
import `is`.abide.ui.newimpl.onboarding.WelcomeScreenUiState

/**
 * Gets both view models through viewModel(), scoped to the nearest ViewModelStoreOwner, and passes
 * only their state holders down, so the content never touches a view model.
 */
@Composable
fun ContextualPromptScreen(
    viewModel: ContextualPromptViewModel = viewModel(),
    onboardingViewModel: OnBoardingViewModel = viewModel(),
    showBackIcon: Boolean = false,
    closeScreen: () -> Unit
) {
    // showBackIcon and closeScreen are passed by position, so their order must match the content's
    // parameter list.
    ContextualPromptContent(
        uiState = viewModel.uiState,
        emailUiState = onboardingViewModel.welcomeScreenUiState,
        showBackIcon,
        closeScreen
    )
}

/**
 * Takes the state holders directly, so the preview can build them without any view model.
 */
@Composable
fun ContextualPromptContent(
    uiState: ContextualPromptUiState,
    emailUiState: WelcomeScreenUiState,
    showBackIcon: Boolean = false,
    closeScreen: () -> Unit = {}
) {
    val context = LocalContext.current
    // Each collected value recomposes the screen when its flow emits; enterFrom is forwarded as an
    // intent extra on every navigation.
    val enterFrom by uiState.enterFromFlow.collectAsState()
    // Decides which action the footer offers and which page each button opens; see the swap in the
    // login callbacks below.
    val buttonForCreateAccount by uiState.showSignInAction.collectAsState()
    // While true, the buttons are replaced by a spinner, so a second Google launch can't start
    // during one in progress.
    val isLading by emailUiState.isGoogleLoading.collectAsState()
    // The options request an ID token and the email; they are not remembered, so they and the
    // client below are rebuilt on each recomposition.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()
    val client = GoogleSignIn.getClient(context, gso)
    // Hands the Google ID token to the onboarding state, or stops the loading state when sign-in was not completed
    val signInLauncher = rememberLauncherForActivityResult(contract =
    ActivityResultContracts.StartActivityForResult()
    ) { result ->
        Log.wtf("GOOGLE_RESULT", result.resultCode.toString())
        // Three paths lower the loading flag: a result code other than RESULT_OK, a null data
        // intent, or no usable token. Without them the spinner would stay up after a cancel.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (result.data != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // task.result is read only when the task succeeded, so a failed task gives a null
                // token here instead of a thrown error.
                val idToken = if (task.isSuccessful) task.result.idToken else null
                if (idToken != null) {
                    emailUiState.onGoogleSignInSuccess(idToken)
                } else {
                    emailUiState.onChangeGoogleLoading(false)
                }
            } else {
                emailUiState.onChangeGoogleLoading(false)
            }
        } else {
            emailUiState.onChangeGoogleLoading(false)
        }
    }

    Scaffold {
        // TopEnd places the decorative image in the top-end corner; the Column below fills the
        // whole Box and is drawn over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.neutral_bg_level1)),
            contentAlignment = Alignment.TopEnd
        ) {
            Image(
                painter = painterResource(R.drawable.sign_in_lines),
                contentDescription = null
            )

            // A translucent black layer covers the background and image, and SpaceBetween spreads
            // its children from top to bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x1A000000)),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The back arrow sits at the start and the close icon at the end, and both call
                // closeScreen.
                val iconRes = if (showBackIcon) {
                    R.drawable.ic_navigation_back
                } else {
                    R.drawable.ic_close
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 36.dp),
                    horizontalArrangement = if (showBackIcon) Arrangement.Start else Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painterResource(iconRes),
                        "Close",
                        modifier = Modifier.clickable {
                            closeScreen()
                        },
                        tint = Color.White
                    )
                }

                // weight(1F) gives the message all the leftover height, which pushes the login
                // controls to the bottom.
                MessageSection(
                    uiState = uiState,
                    modifier = Modifier
                        .weight(1F)
                        .padding(horizontal = 8.dp)
                )

                if (!isLading){
                    // The two callbacks open opposite pages. With buttonForCreateAccount true, the
                    // footer opens the welcome page (isNewAccount true) and the email button opens
                    // the email page. With false, the footer opens the email page and the email
                    // button opens the welcome page.
                    LoginSection(onSignUp = {
                        if (buttonForCreateAccount) {
                            getIntentCreateAccount(true, context, enterFrom)
                        } else {
                            getIntentCreateAccount(false, context, enterFrom)
                        }
                    }, onContinueWithEmail = {
                        if (buttonForCreateAccount) {
                            getIntentCreateAccount(false, context, enterFrom)
                        } else {
                            getIntentCreateAccount(true, context, enterFrom)
                        }
                    }, loginAction = buttonForCreateAccount) {
                        // The flag is raised right after the launch; the result callback runs
                        // later and lowers it on every path except a token success.
                        signInLauncher.launch(client.signInIntent)
                        emailUiState.onChangeGoogleLoading(true)
                    }
                }else{
                    // Shown in place of both buttons and the footer while the Google flow is
                    // pending.
                    CircularProgressIndicator()
                }

            }
        }

    }
}

/**
 * Both branches attach the same enterFrom; only the page index differs. isNewAccount is the only
 * parameter with a default, so callers pass all three by position.
 */
fun getIntentCreateAccount(isNewAccount: Boolean = false,
                          context: Context,
                          enterFrom : String){
    val intent = Intent(context, OnboardingActivity::class.java)
    // true selects FRAGMENT_INDEX_WELCOME and false selects FRAGMENT_INDEX_EMAIL.
    if (isNewAccount) {
        intent.putExtra(
            OnboardingActivity.FRAGMENT_INDEX_EXTRA,
            OnboardingActivity.FRAGMENT_INDEX_WELCOME
        )
        intent.putExtra(
            OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
            enterFrom
        )
    } else {
        intent.putExtra(
            OnboardingActivity.FRAGMENT_INDEX_EXTRA,
            OnboardingActivity.FRAGMENT_INDEX_EMAIL
        )
        intent.putExtra(
            OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
            enterFrom
        )
    }
    context.startActivity(intent)
}

/**
 * It has no root layout of its own. Its Column and Row become two separate children of the
 * caller's Column, so they stack at the bottom under SpaceBetween.
 */
@Composable
fun LoginSection(
    onSignUp: () -> Unit,
    onContinueWithEmail: () -> Unit,
    loginAction: Boolean,
    onStartActivityForResult: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs onContinueWithEmail, whose target page depends on the caller's flag.
        Button(
            onClick = onContinueWithEmail,
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.primary_action_base)
            )
        ) {
            Text(
                stringResource(R.string.accountless_sign_in_with_email)
            )
        }

        // onStartActivityForResult is the caller's lambda, which launches Google sign-in and
        // raises the loading flag.
        GoogleButton("Continue with Google", onStartActivityForResult)

    }
    // The whole full-width row is clickable, not just its text, and it runs onSignUp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 32.dp)
            .clickable {
                onSignUp()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // With loginAction true the footer shows the already-have-account sign-in text; with false
        // it shows the do-not-have-account text.
        val message = if (loginAction) {
            stringResource(R.string.accountless_already_have_account_sign_in)
        } else {
            stringResource(R.string.account_do_not_have_account)
        }
        Text(
            text = message,
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontSize = 16.sp,
            fontFamily = FontFamily(
                Font(
                    R.font.proxima_nova_regular, FontWeight.W500, FontStyle.Normal
                )
            )
        )
    }
}

/**
 * Centers the title and subtitle inside whatever height the caller's modifier grants.
 */
@Composable
fun MessageSection(uiState: ContextualPromptUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Collecting title and subTitle here means a new emission recomposes only this section.
        val title by uiState.title
            .collectAsState()
        val subTitle by uiState.subTitle
            .collectAsState()
        Text(
            text = title,
            modifier =
            Modifier.padding(8.dp),
            color = colorResource(id = R.color.neutral_text_high_contrast),
            style = MaterialTheme.typography
                .h4
                .copy(
                    fontSize = 36.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.proxima_nova_bold, FontWeight.W600, FontStyle.Normal
                        )
                    )
                ),
            textAlign = TextAlign.Center
        )

        Text(
            text = subTitle,
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontSize = 20.sp,
            fontFamily = FontFamily(
                Font(
                    R.font.proxima_nova_regular, FontWeight.W400, FontStyle.Normal
                )
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds fresh default state holders and relies on the default showBackIcon and closeScreen, so
 * the close icon shows and tapping it does nothing.
 */
@Preview
@Composable
private fun contextualPromptPreview() {
    ContextualPromptContent(
        uiState = ContextualPromptUiState(),
        emailUiState =  WelcomeScreenUiState()
    )
}
