/*
 * Renders the onboarding log-in screen inside a Hilt fragment that takes its state from an
 * activity-scoped OnBoardingViewModel and hands it, with two callbacks, to the private
 * ScreenContent composable. ScreenContent collects the state's flows for email, password, password
 * visibility, field errors and Google loading, and sends edits, the login tap and the visibility
 * toggle back to that state. Google sign-in runs through an activity-result launcher: tapping sets
 * the loading flag, a returned ID token goes to onGoogleSignInSuccess, and any other outcome
 * clears the flag. Sign-up starts a new OnboardingActivity on the email fragment. Forgot-password
 * passes the typed email to the host listener and navigates to the reset fragment, so onAttach
 * must have set the listener first.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ux.compose.theme.AppTheme
import android.app.Activity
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import `is`.abide.R
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.composable.secondaryFontFamily

/**
 * Fragment hosting the log-in screen; it adds navigation callbacks that need the host activity,
 * and the composable below stays free of fragment references.
 */
@AndroidEntryPoint
class WelcomeFragmentCompose: Hilt_WelcomeFragmentCompose(), AnalyticsScreen {

    companion object {
        val TAG = "EmailFragment"
    }

    /**
     * Stays null until onAttach runs; callers use ?. so navigation does nothing while it is null.
     */
    var listener: OnboardingFragmentInteractionListener? = null // Listener used to perform fragment transitions in upper level.

    /**
     * Name this screen reports through AnalyticsScreen.
     */
    override fun getScreenName(): String = "email_input_screen"

    /**
     * activityViewModels scopes the model to the host activity, so the same instance and its
     * welcomeScreenUiState are shared with other fragments of that activity and outlive this
     * fragment's view.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    @Composable
    override fun ComposeScreen() {
        AppTheme {
            // Kept as a State rather than unwrapped, so onEmailEnterClick reads emailText.value
            // when tapped and gets the latest typed email, not the value from the composition that
            // built the lambda.
            val emailText = onBoardingViewModel.welcomeScreenUiState.emailValueFlow.collectAsState()
            // Opens a fresh OnboardingActivity at the email fragment instead of navigating through
            // the listener, copying enterFrom from the current activity; the cast throws
            // ClassCastException if the host is not an OnboardingActivity.
            val onSignUpClick = {
                val intent = Intent(requireContext(), OnboardingActivity::class.java)
                intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_EMAIL)
                intent.putExtra(OnboardingActivity.FRAGMENT_ENTER_FROM_EXTRA, (requireActivity() as OnboardingActivity).enterFrom)
                startActivity(intent)
            }
            // The email is stored on the listener before onNavigateTo, so it is already set when
            // the reset fragment is shown.
            val onEmailEnterClick: () -> Unit = {
                listener?.email = emailText.value
                listener?.onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_RESET)
            }
            // onEmailEnterClick fills ScreenContent's onForgotPassword slot; the login button does
            // not go through the fragment and uses state.onLoginClick directly.
            ScreenContent(onBoardingViewModel.welcomeScreenUiState, onSignUpClick, onEmailEnterClick)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the context, so attaching to a host
            // without OnboardingFragmentInteractionListener fails at once instead of later.
            listener = context as OnboardingFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(requireContext().toString() +
                    " must implement OnboardingFragmentInteractionListener")
        }
    }
}

/**
 * Stateless apart from the launcher: all values come from the state's flows and all actions go
 * back to state or the two callbacks, whose no-op defaults let the preview pass only a state.
 */
@Composable
private fun ScreenContent(
    state: WelcomeScreenUiState,
    onSignUp: () -> Unit = {},
    onForgotPassword: () -> Unit = {}
) {

    // Each flow is collected separately, so a change in any one of them recomposes the screen with
    // the new value.
    val emailState by state.emailValueFlow.collectAsState()
    val passwordState by state.passwordValueFlow.collectAsState()
    val showPassword by state.showPassword.collectAsState()
    val emailErrorState by state.emailErrorFlow.collectAsState()
    val passwordErrorState by state.passwordErrorFlow.collectAsState()
    val isLoadingState by state.isGoogleLoading.collectAsState()

    // Asks Google sign-in for an ID token for the given server client ID plus the account email;
    // the options and client are rebuilt on every recomposition.
    val options: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    val context = LocalContext.current

    val client = GoogleSignIn.getClient(context, options)

    // rememberLauncherForActivityResult keeps one launcher across recompositions; its callback
    // runs when the Google sign-in activity returns.
    val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {

        Log.wtf("GOOGLE_RESULT", it.toString())
        // Any result code other than RESULT_OK, such as a cancelled sign-in, takes the else branch
        // and only clears the loading flag.
        if (it.resultCode == Activity.RESULT_OK) {
            val task = it.data?.let { data -> GoogleSignIn.getSignedInAccountFromIntent(data) }
            // An ID token is requested because it is the only value passed on to
            // onGoogleSignInSuccess. A result with no data, a failed task or no token clears the
            // loading flag so the Google button shows again.
            val token = task?.takeIf { t -> t.isSuccessful }?.result?.idToken
            // On success the loading flag is not cleared here, so the spinner stays until state
            // changes it.
            if (token != null) {
                state.onGoogleSignInSuccess(token)
            } else {
                state.onChangeGoogleLoading(false)
            }

        }else {
            state.onChangeGoogleLoading(false)
        }

    }

    // The Scaffold's content padding is applied to the Box so content is not drawn under system
    // areas the Scaffold reserves.
    Scaffold { pvalues ->
        Box(
            modifier = Modifier
                .padding(pvalues)
                .fillMaxSize()
                .background(colorResource(id = R.color.neutral_bg_level1)),
            contentAlignment = Alignment.TopEnd
        ) {
            // Drawn first, so the Column is laid over it; the Box's TopEnd alignment pins it to
            // the top-right corner.
            Image(painter =  painterResource(id = R.drawable.sign_in_lines), contentDescription = null)
            // Vertical scrolling keeps the whole form reachable when it is taller than the
            // available space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {

                // Chooses the logo by theme: the normal logo on a light theme, the white one on a
                // dark theme.
                val logoId = if (AppTheme.colors.isLight) {
                    R.drawable.abide_logo_normal

                } else {
                    R.drawable.abide_logo_white
                }
                Image(painter =  painterResource(id = logoId), contentDescription = null)
                Text(
                    text = stringResource(id = R.string.log_in),
                    modifier = Modifier.padding(top = 24.dp),
                    color = AppTheme.colors.onBackground,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = secondaryFontFamily,
                    maxLines = 1
                )


                Column {


                    Text(
                        text = stringResource(id = R.string.email),
                        modifier = Modifier.padding(top = 32.dp, bottom = 8.dp)
                    )


                    // isError is true only for a non-empty message: null or "" shows no error,
                    // while "Invalid email" marks the field and shows that text.
                    AbideOutlineInputText(
                        emailState,
                        state.onEmailChanged,
                        true,
                        isError = emailErrorState.isNullOrEmpty().not(),
                        errorMessage = emailErrorState,
                        modifier = Modifier.fillMaxWidth()
                    )

                }

                Column {


                    Text(
                        text = stringResource(id = R.string.label_password),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
                    )
                    // showPassword true shows the VisibilityOff icon and plain text; false shows
                    // Visibility and masks input with PasswordVisualTransformation. The icon
                    // button flips it through state.
                    AbideOutlineInputText(
                        passwordState,
                        state.onPasswordChanged,
                        true,
                        isError = passwordErrorState.isNullOrEmpty().not(),
                        errorMessage = passwordErrorState,
                        modifier = Modifier.fillMaxWidth(),
                        trailingIcon = {
                            val image =
                                if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
                            IconButton(
                                onClick = {
                                    state.onShowOrHidePassword()
                                }
                            ) {
                                Icon(image, "")
                            }

                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation()
                    )
                }

                // Login is handled entirely by the state's onLoginClick; nothing here reads the
                // fields.
                Button(
                    onClick = state.onLoginClick,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.primary_action_base))
                ) {
                    Text(text = stringResource(R.string.log_in), fontFamily = mainFontFamilly)
                }

                // Receives the fragment's onEmailEnterClick, which stores the email and goes to
                // the reset fragment.
                TextButton(
                    onClick = onForgotPassword,
                    colors =  ButtonDefaults.textButtonColors(contentColor = colorResource(
                        id = R.color.neutral_text_low_contrast
                    ))
                ) {
                    Text(text = stringResource(id = R.string.forgot_password), fontWeight = FontWeight.Normal, fontFamily = mainFontFamilly)
                }

                // Divider: both 1.dp-high boxes have weight 1f, so they split the width left after
                // the "or" text equally.
                Row (
                    verticalAlignment = Alignment.CenterVertically
                ){

                    Box(modifier = Modifier
                        .height(1.dp)
                        .weight(1f)
                        .background(colorResource(id = R.color.neutral_text_low_contrast))
                        .padding(end = 8.dp))
                    Text(text = "or", modifier = Modifier.padding(8.dp),    color = colorResource(id = R.color.neutral_text_low_contrast))
                    Box(modifier = Modifier
                        .height(1.dp)
                        .weight(1f)
                        .background(colorResource(id = R.color.neutral_text_low_contrast))
                        .padding(start = 8.dp))
                }



                // While isGoogleLoading is true the button is replaced by a spinner, so it cannot
                // be tapped again; the click launches the sign-in intent and then sets the flag.
                if (isLoadingState.not()) {
                    GoogleButton(
                        "Continue with Google",
                        onclick = {
                            launcher.launch(client.signInIntent)
                            state.onChangeGoogleLoading(true)

                        }
                    )
                }else {
                    CircularProgressIndicator()
                }


                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(vertical = 16.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.onboard_dont_have_account),
                        modifier = Modifier.padding(vertical = 8.dp),
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // Tapping the sign-up text calls onSignUp, which in the fragment starts a new
                    // OnboardingActivity.
                    Text(
                        text = stringResource(id = R.string.signup_text),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 8.dp)
                            .clickable {
                                onSignUp()
                            },
                        color = colorResource(id = R.color.primary_action_base),
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

            }

        }
    }

}


/**
 * Preview with a default WelcomeScreenUiState and the no-op callbacks; the Google launcher and
 * client are still created by ScreenContent.
 */
@Preview
@Composable
private fun Preview() {

    AppTheme {
        ScreenContent(WelcomeScreenUiState())
    }

}
