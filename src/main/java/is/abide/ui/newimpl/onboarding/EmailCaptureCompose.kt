/*
 * The fragment shows an onboarding screen that collects an email address and creates an account
 * from it with a generated password. The screen's state comes from the activity-scoped
 * OnBoardingViewModel's emailCaptureUiSate. Its email text, error text, dialog state and
 * navigation flag are collected as Compose state. The Continue button sends the email to the view
 * model, and its label turns into a spinner while the view model's loadingObservable reports true.
 * When the navigation flag turns true, the screen resets the flag and starts OnboardingActivity at
 * the welcome fragment index.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.content.Intent
import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Observer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import app.rive.runtime.kotlin.core.Fit
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.composable.AbideOutlineInputText
import `is`.abide.ui.composable.secondaryFontFamily
import `is`.abide.ux.compose.components.HandleDialogUiState
import `is`.abide.ux.compose.theme.AppTheme

@AndroidEntryPoint
class EmailCaptureCompose : Hilt_EmailCaptureCompose(), AnalyticsScreen {

	/**
	 * activityViewModels scopes the view model to the host activity, so the loading flag and ui
	 * state seen here are the same ones the activity and its other fragments use.
	 */
	private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	fun EmailCaptureScreen(uiState: EmailCaptureUiSate) {
		val emailText by uiState.emailValueFlow.collectAsState()

		val emailError by uiState.emailErrorFlow.collectAsState()
		HandleDialogUiState(uiState.dialogUiStateFlow)

		// When this flag becomes true, the effect below opens OnboardingActivity on the welcome
		// fragment.
		val shouldNavigateToRoadmap by uiState.shouldNavigateToLogin.collectAsState()
		val context = LocalContext.current

		// The effect restarts only when the flag's value changes, so it runs once per switch to
		// true. onResetNavigate is called before the activity is started.
		LaunchedEffect(shouldNavigateToRoadmap) {
			if (shouldNavigateToRoadmap) {
				val intent = Intent(context, OnboardingActivity::class.java)
				intent.putExtra(OnboardingActivity.FRAGMENT_INDEX_EXTRA, OnboardingActivity.FRAGMENT_INDEX_WELCOME)
				uiState.onResetNavigate()
				context.startActivity(intent)
			}
		}
		// TopEnd alignment pins the decorative line image to the top-right corner behind the
		// content.
		Scaffold { paddingValues ->
			Box(
				modifier = Modifier
					.padding(paddingValues)
					.fillMaxSize()
					.background(colorResource(R.color.neutral_bg_level1)),
				contentAlignment = Alignment.TopEnd
			) {
				// Bg image
				Image(
					painter = painterResource(id = R.drawable.sign_in_lines),
					contentDescription = null
				)

				// The box scrolls vertically and stacks three overlapping children: the animation
				// at top center, the form column in the middle and the button column at the
				// bottom.
				Box(
					modifier = Modifier
						.fillMaxSize()
						.padding(16.dp)
						.verticalScroll(
							rememberScrollState()
						),
					contentAlignment = Alignment.Center,
				) {
					// The Rive file is chosen from the theme: the light bouquet when
					// AppTheme.colors.isLight, otherwise the dark one.
					val animation = if(AppTheme.colors.isLight) R.raw.email_bouquet_light else R.raw.email_bouquet_dark
					CustomRivAnimationEmailCapture(
						modifier = Modifier
							.align(Alignment.TopCenter)
							.size(260.dp),
						animation = animation,
					)

					Column(
						modifier = Modifier
							.fillMaxSize()
							.align(Alignment.Center),
						verticalArrangement = Arrangement.Center,
						horizontalAlignment = Alignment.CenterHorizontally
					) {
						Column(
							modifier = Modifier.fillMaxSize(),
							verticalArrangement = Arrangement.Center,
							horizontalAlignment = Alignment.CenterHorizontally
						) {
							Text(
								stringResource(R.string.email_capture_title),
								color = AppTheme.colors.onBackground,
								fontSize = 24.sp,
								fontWeight = FontWeight.Medium,
								fontFamily = secondaryFontFamily,
								textAlign = TextAlign.Center,
								maxLines = 1
							)
							Text(
								stringResource(R.string.email_capture_context),
								modifier = Modifier
									.padding(top = 16.dp),
								color = AppTheme.colors.onBackground,
								fontSize = 14.sp,
								fontWeight = FontWeight.Light,
								fontFamily = secondaryFontFamily,
								textAlign = TextAlign.Center
							)

							Column(
								verticalArrangement = Arrangement.Top,
								horizontalAlignment = Alignment.Start
							) {
								Text(
									text = stringResource(R.string.email),
									modifier = Modifier.padding(
										top = 16.dp,
										bottom = 8.dp
									)
								)
								// The field is marked as an error only when emailError is non-null
								// and non-empty, so an empty string counts as no error. Each edit
								// goes to uiState.onEmailChanged, whose result returns through
								// emailValueFlow.
								AbideOutlineInputText(
									value = emailText,
									onValueChange = uiState.onEmailChanged,
									true,
									isError = !emailError.isNullOrEmpty(),
									errorMessage = emailError,
									modifier = Modifier.fillMaxWidth()
								)

							}
						}
					}

					Column(
						modifier = Modifier
							.fillMaxWidth()
							.align(Alignment.BottomCenter),
						verticalArrangement = Arrangement.Top,
						horizontalAlignment = Alignment.Start,
					) {
						// The click passes the currently collected emailText as is; no check
						// happens here before createAccount is called.
						Button(
							onClick = {
								attempToCreateAccount(emailText)
							},
							modifier = Modifier
								.padding(
									top = 16.dp
								)
								.fillMaxWidth(),
							colors = ButtonDefaults.buttonColors(
								containerColor = colorResource(id = R.color.primary_action_base)
							),
							content = {
								PreloaderButtonItem()
							}
						)
					}
				}
			}
		}
	}

	/** The create button's content: a spinner while the account request runs, else the label. */
	@Composable
	private fun PreloaderButtonItem() {
		// Starts false, so the Continue label shows until the LiveData reports loading.
		var loading by remember { mutableStateOf(false) }
		DisposableEffect(Unit) {
			// A null value counts as not loading. observeForever is not tied to a lifecycle, so
			// onDispose removes the observer when the button leaves composition; without that, the
			// LiveData would keep calling into this state after the screen is gone.
			val observer = Observer<Boolean?> { loading = it == true }
			onBoardingViewModel.loadingObservable.observeForever(observer)
			onDispose { onBoardingViewModel.loadingObservable.removeObserver(observer) }
		}
		if (loading) CircularProgressIndicator(modifier = Modifier.size(24.dp))
		else Text(stringResource(R.string.button_continue))
	}

	/**
	 * Calls createAccount with fromEmailCapture set and a password from
	 * OnboardingActivity.generatePassword, so the user never types one. On success the fragment
	 * back stack is popped, and the safe calls skip this if the fragment has no activity. The
	 * trailing lambda does nothing.
	 */
	fun attempToCreateAccount(
		email: String,
	) {
		//Password getting from activity
		onBoardingViewModel.createAccount(
			fromEmailCapture = true,
			email = email,
			password = OnboardingActivity.generatePassword(),
			onSuccess = {
				activity?.supportFragmentManager?.popBackStack()
			}
		) {}
	}

	/**
	 * The preview uses a default EmailCaptureUiSate, so it renders without the view model.
	 */
	@Preview
	@Composable
	private fun Preview() {
		AppTheme {
			EmailCaptureScreen(EmailCaptureUiSate())
		}
	}

	/**
	 * Feeds the view model's email capture state into the screen inside AppTheme.
	 */
	@Composable
	override fun ComposeScreen() {
		AppTheme {
			EmailCaptureScreen(onBoardingViewModel.emailCaptureUiSate)
		}
	}

	/**
	 * Reported as this screen's name through AnalyticsScreen.
	 */
	override fun getScreenName(): String {
		return "email_capture"
	}

	/**
	 * Embeds a classic Rive animation view in Compose. By default it is fitted with FILL and
	 * aligned to the top center.
	 */
	@Composable
	fun CustomRivAnimationEmailCapture(
		modifier: Modifier = Modifier,
		@RawRes animation: Int,
		alignment: RiveAlignment = RiveAlignment.TOP_CENTER,
		fit: Fit = Fit.FILL,
	) {
		// The factory lambda is remembered per animation, fit and alignment, and the view it
		// builds starts playing as soon as the resource is set because autoplay is true.
		val animationBuilder = remember(animation, fit, alignment) {
			{ context: Context ->
				RiveAnimationView(context).apply {
					setRiveResource(
						animation, alignment = alignment, fit = fit, autoplay = true
					)
				}
			}
		}
		// AndroidView calls the factory to create the RiveAnimationView and sizes it by the given
		// modifier.
		androidx.compose.ui.viewinterop.AndroidView(
			factory = animationBuilder,
			modifier = modifier
		)
	}
}
