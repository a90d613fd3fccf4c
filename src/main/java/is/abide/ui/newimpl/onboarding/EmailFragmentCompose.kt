/*
 * Renders the onboarding email-entry screen, where a user types an email to sign up, starts Google
 * sign-up, or goes to log-in. The fragment takes its state from an activity-scoped
 * OnBoardingViewModel and hands emailScreenUiState to ScreenContent. It also watches
 * shouldNavigateToLoginFlow so it can move the hosting OnboardingActivity to the welcome index.
 * ScreenContent collects the email value, error, dialog and Google-loading flows, and sends typed
 * text, button taps and the Google ID token back through callbacks on that state. Google sign-up
 * runs in a fixed order: loading is switched on, the sign-in intent is launched, and the result
 * either forwards a token or switches loading off.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ux.compose.theme.AppTheme
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import `is`.abide.R
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.components.HandleDialogUiState

/**
 * Fragment whose title and subtitle are passed straight to ScreenContent. A null title hides the
 * heading, and a null subtitle falls back to the create-account string.
 */
@AndroidEntryPoint
class EmailFragmentCompose(
    var title: String? = null,
    var subtitle: String? = null
) : Hilt_EmailFragmentCompose(),
    AnalyticsScreen {

    companion object {
        val TAG = "EmailFragment"
    }

    /**
     * activityViewModels scopes the view model to the hosting activity. The email state and the
     * login-navigation flag are therefore shared with other fragments of that activity and outlive
     * this fragment's view.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen() {
        // The taken-email dialog's "Yes, this is my email" asks for the log-in screen, with the
        // email still typed in.
        val toLogin by onBoardingViewModel.shouldNavigateToLoginFlow.collectAsState()
        // Keyed on toLogin, so the effect restarts each time the flag changes but only acts when
        // it is true.
        LaunchedEffect(toLogin) {
            if (toLogin) {
                // The flag is reset before navigating so later recompositions do not navigate
                // again. The reset changes the key and restarts the effect, which then does
                // nothing because the value is false.
                onBoardingViewModel.shouldNavigateToLoginFlow.value = false
                (requireActivity() as OnboardingActivity).onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_WELCOME)
            }
        }
        AppTheme {
            // onSignUpClick is wired to the log-in link below. It opens a new OnboardingActivity
            // at the welcome index and carries enterFrom, title and subtitle under the
            // "CONTEXT_TITLE" and "SUB_TITLE_CONTEXT" keys.
            ScreenContent(
                title = title,
                subtitle = subtitle,
                state = onBoardingViewModel.emailScreenUiState,
                onSignUpClick = {
                    val intent = Intent(requireContext(),
                        OnboardingActivity::class.java)
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                        OnboardingActivity.FRAGMENT_INDEX_WELCOME
                    )
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                        (requireActivity() as OnboardingActivity).enterFrom
                    )
                    intent.putExtra("CONTEXT_TITLE", title)
                    intent.putExtra("SUB_TITLE_CONTEXT", subtitle)
                    startActivity(intent)
                }
            )
        }
    }

    /**
     * Fixed name this screen reports through AnalyticsScreen.
     */
    override fun getScreenName(): String {
        return "email_input_screen"
    }

    /**
     * Feeds a fresh EmailScreenUiState instead of the view model's state. Its click lambda adds
     * only the index and enterFrom extras, not title or subtitle.
     */
    @Composable
    @Preview
    private fun Preview() {
        AppTheme {
            ScreenContent(
                title = title,
                subtitle = subtitle,
                state = EmailScreenUiState(),
                onSignUpClick = {
                    val intent = Intent(requireContext(), OnboardingActivity::class.java)
                    intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA,
                        OnboardingActivity.FRAGMENT_INDEX_WELCOME)
                    intent.putExtra(
                        OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA,
                        (requireActivity() as OnboardingActivity).enterFrom)
                    startActivity(intent)
                }
            )
        }
    }
}

/**
 * Builds a client that asks only for an ID token. Unlike the options built in ScreenContent, it
 * does not call requestEmail.
 */
fun getGoogleSignInClient(context: Context): GoogleSignInClient {
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .build()
    return GoogleSignIn.getClient(context, gso)
}

/**
 * Stateless body of the screen: all input goes out through state callbacks and all display comes
 * from its flows, so the same layout runs with the live view model or a bare EmailScreenUiState.
 * onSignUpClick defaults to doing nothing.
 */
@Composable
private fun ScreenContent(
    title: String? = null,
    subtitle: String? = null,
    state: EmailScreenUiState,
    onSignUpClick: () -> Unit = { }
) {
    // Each collectAsState recomposes the screen whenever its flow emits a new value.
    val emailValue by state.emailValueFlow.collectAsState()
    val emailError by state.emailErrorFlow.collectAsState()
    HandleDialogUiState(state.dialogUiStateFlow)
    val isGoogleLoading by state.isGoogleLoading.collectAsState()

    // Rebuilt on every recomposition. requestEmail asks for the account's email in addition to the
    // ID token.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    val context = LocalContext.current
    val mGoogleSignInClient = GoogleSignIn.getClient(context, gso)

    // The launcher is remembered across recompositions, so the callback below still receives the
    // result after the screen redraws while sign-in is in progress.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        Log.wtf("GOOGLE_RESULT", result.toString())
        // Any other result code, including a user cancel, only switches loading off, so the Google
        // button comes back.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Only an account that carries an ID token is forwarded to onGoogleSignUp; no data, a
            // failed task or a null token turns loading off.
            val token = data?.let { GoogleSignIn.getSignedInAccountFromIntent(it) }
                ?.takeIf { it.isSuccessful }?.result?.idToken
            if (token != null) state.onGoogleSignUp(token) else state.onChangeGoogleLoading(false)
        } else {
            state.onChangeGoogleLoading(false)
        }
    }

    Scaffold { padding ->
        val subtitle = subtitle ?: stringResource(R.string.account_create_account)
        // TopEnd alignment pins the decorative lines image to the top-right corner. The Column is
        // declared after it, so it draws on top.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.neutral_bg_level1)
                ),
            contentAlignment = Alignment.TopEnd
        ) {
            Image(painter = painterResource(id = R.drawable.sign_in_lines), contentDescription = null)
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Picks the logo by theme: abide_logo_normal when AppTheme.colors.isLight is true,
                // abide_logo_white otherwise.
                Image(
                    painter = painterResource(id =
                    if (AppTheme.colors.isLight) R.drawable.abide_logo_normal
                    else R.drawable.abide_logo_white),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(25.dp))
                // The heading appears only for a non-null title; an empty string still renders an
                // empty, padded Text.
                title?.let {
                    Text(
                        text = title,
                        color = colorResource(id = R.color.neutral_text_high_contrast),
                        style = MaterialTheme.typography.h4.copy(
                            fontSize = 23.sp,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.proxima_nova_bold,
                                    FontWeight.W600,
                                    FontStyle.Normal
                                )
                            )
                        ),
                        modifier = Modifier
                            .padding(top = 40.dp),
                        textAlign = TextAlign.Center
                    )
                }
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontSize = 16.sp,
                    modifier = Modifier
                        .padding(4.dp),
                    fontFamily =
                    FontFamily(
                        Font(
                            R.font.proxima_nova_regular, FontWeight.W400, FontStyle.Normal
                        )),
                    textAlign = TextAlign.Center
                )
                Column() {
                    Text(text = stringResource(id = R.string.email), modifier = Modifier.padding(top = 32.dp))
                    // isError is true only when emailError has text. For example, null or "" shows
                    // the field as valid, and "Invalid email" marks it and shows that message.
                    AbideOutlineInputText(
                        value = emailValue,
                        onValueChange = state.onEmailChanged,
                        true,
                        isError = !emailError.isNullOrEmpty(),
                        errorMessage = emailError,
                        visualTransformation = VisualTransformation.None,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The button hands the tap to state.onSignUpButtonClick. Its only content is an
                // arrow icon, whose accessibility description is "Arrow".
                Button(
                    onClick = { state.onSignUpButtonClick() },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.primary_action_base)
                    )
                ) {
                    Icon(imageVector = Icons.Default.ArrowForward, contentDescription = "Arrow")
                }
                // Divider: the two 1dp boxes share the free width equally through weight(1f),
                // leaving "or" centred between them.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .height(1.dp)
                            .weight(1f)
                            .background(colorResource(id = R.color.neutral_text_low_contrast))
                            .padding(end = 8.dp)
                    )
                    Text(
                        text = "or",
                        modifier = Modifier.padding(8.dp),
                        color = colorResource(id = R.color.neutral_text_low_contrast)
                    )
                    Box(
                        Modifier
                            .height(1.dp)
                            .weight(1f)
                            .background(colorResource(id = R.color.neutral_text_low_contrast))
                            .padding(start = 8.dp)
                    )
                }
                // While isGoogleLoading is true, a spinner replaces the button, so a second
                // sign-in cannot start until the launcher callback switches loading off.
                if (!isGoogleLoading) {
                    GoogleButton(text = "Sign up with Google") {
                        // Loading is switched on before launching, so the spinner shows as soon as
                        // the sign-in intent opens.
                        state.onChangeGoogleLoading(true)
                        launcher.launch(mGoogleSignInClient.signInIntent)
                    }
                } else CircularProgressIndicator()
                // Log-in prompt: static text followed by a clickable link, with both texts sharing
                // font weight, family and style.
                Row(modifier = Modifier.padding(vertical = 48.dp)) {
                    Text(
                        text = stringResource(R.string.onboard_already_have_account),
                        modifier = Modifier
                            .padding(vertical = 8.dp),
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        style = Material3Theme.typography.bodyMedium
                    )

                    // Tapping calls onSignUpClick, which in the fragment restarts the onboarding
                    // flow at the welcome index.
                    Text(
                        text = stringResource(R.string.log_in),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .clickable { onSignUpClick() },
                        color = colorResource(R.color.primary_action_base),
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        style = Material3Theme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Outlined Google button: its container uses the screen background colour, and its border is the
 * low-contrast colour at half alpha. The caller supplies the label and the click handler.
 */
@Composable
fun GoogleButton(
    text: String,
    onclick: () -> Unit
) {
    Button(
        onClick = onclick,
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = R.color.neutral_bg_level1),
            contentColor = colorResource(id = R.color.neutral_text_high_contrast)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(id = R.color.neutral_text_low_contrast).copy(alpha = 0.5f)
        )
    ) {
        // Google icon placed before the label; it has no content description, so accessibility
        // services read only the text.
        Image(
            painter = painterResource(id = R.drawable.ic_google),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
        )
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 4.dp),
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            style = Material3Theme.typography.bodyMedium
        )
    }
}
