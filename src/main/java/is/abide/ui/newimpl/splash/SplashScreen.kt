/*
 * Draws the app's boot screen as a stack of image and text layers, each shown or hidden by a few
 * boolean state flags, then picks one of two timed paths in a one-shot effect. With onboarding on,
 * the progress bar, the Skip and Log In row and the logo appear at once, a countdown timer fills
 * the bar over 12 or 16 seconds, and after 3.3 seconds the logo fades out and the onboarding
 * overlay fades in. Without onboarding, the splash artwork fades in and the home callback runs
 * after 1.5 seconds. ShortOnboard supplies the overlay's content and calls its own callback after
 * a five-second wait.
 */
package `is`.abide.ui.newimpl.splash

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.CountDownTimer
import android.view.accessibility.AccessibilityManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import `is`.abide.R
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

// app boot screen / onboarding
@Composable
fun SplashScreen(
    showOnboard: Boolean,
    skip: () -> Unit,
    login: () -> Unit,
    home: () -> Unit,
) {
    // Drives both the empty full-screen layer and the onboarding overlay; it only becomes true on
    // the onboarding path, 3.3 seconds after entry.
    var visible by remember { mutableStateOf(false) }
    var visibleLogo by remember { mutableStateOf(false) }
    // Shared by the splash background layer and the blob image so both fade in together; set only
    // on the non-onboarding path.
    var visibleBlob by remember { mutableStateOf(false) }
    // Shows the progress bar with the Skip and Log In row; set true as soon as onboarding starts
    // and false on the other path.
    var visibleProgress by remember { mutableStateOf(false) }
    var goHome by remember { mutableStateOf(false) }
    // Fraction of the slide time elapsed, starting at 0.0, written by the countdown timer's ticks
    // and read by the progress bar as a Float.
    var timerProgress by remember { mutableStateOf(0.0) }

    // Children of this Box draw in order, so later layers such as the logo and the onboarding
    // overlay sit on top of the background and splash art.
    Scaffold { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // background
            Image(
                painter = painterResource(id = R.drawable.bg_onboard),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            AnimatedVisibility(
                visible = visible,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }

            // onboard progress
            AnimatedVisibility(
                visible = visibleProgress,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Fixed 250 by 100 dp block lifted 40 dp above the bottom edge, with the progress
                // row stacked above the login row.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .size(250.dp, 100.dp)
                        .offset(y = -40.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier
                            .size(200.dp, 30.dp)
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Hidden from accessibility services so screen readers skip the moving
                        // bar; its fill follows timerProgress, for example a quarter full at 0.25.
                        LinearProgressIndicator(
                            progress = timerProgress.toFloat(),
                            modifier = Modifier
                                .size(140.dp, 2.dp)
                                .align(Alignment.CenterVertically)
                                .semantics { invisibleToUser() },
                            color = Color.White,
                            backgroundColor = colorResource(id = R.color.neutral_bg_medium_transparency)
                        )
                        Spacer(modifier = Modifier.size(20.dp, 10.dp))
                        // Tapping Skip hands control to the caller; the countdown timer is only
                        // stopped when the launched effect below is cancelled.
                        Text(text = "Skip",
                            modifier = Modifier
                                .clickable {
                                    skip()
                                }
                                .size(40.dp, 30.dp)
                                .align(Alignment.Top),
                            color = Color.White,
                            style = MaterialTheme.typography.body2
                        )
                    }
                    Spacer(modifier = Modifier.size(250.dp, 20.dp))
                    Row(modifier = Modifier
                        .size(250.dp, 30.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(text = "Already have an account? ",
                            modifier = Modifier
                                .size(200.dp, 30.dp)
                                .align(Alignment.CenterVertically),
                            color = Color.White,
                            style = MaterialTheme.typography.body2
                        )
                        // Tappable link in the primary action color that delegates to the login
                        // callback.
                        Text(text = "Log In",
                            modifier = Modifier
                                .clickable {
                                    login()
                                }
                                .size(50.dp, 30.dp)
                                .align(Alignment.CenterVertically),
                            color = colorResource(id = R.color.primary_action_base),
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }
            // Splash artwork for the non-onboarding path: the image fills the width and the two
            // taglines are pinned to its bottom-left, raised 210 dp.
            AnimatedVisibility(
                visible = visibleBlob,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.splash_screen_background),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth,
                    )
                    Column(
                        modifier = Modifier
                            .padding(start = 36.dp)
                            .align(Alignment.BottomStart)
                            .offset(y = -210.dp)
                    ) {
                        Text(
                            text = "Grow in Faith",
                            modifier = Modifier
                                .size(250.dp, 200.dp)
                                .align(Alignment.Start),
                            color = Color.White,
                            style = MaterialTheme.typography.h2
                        )
                        Spacer(modifier = Modifier.size(20.dp, 20.dp))
                        Text(
                            text = "Abide with the Word",
                            modifier = Modifier
                                .size(280.dp, 40.dp)
                                .align(Alignment.Start),
                            color = Color.White,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }

            // Uses the same flag as the splash layer above, so this 240 dp blob fades in with it,
            // centered and nudged up 10 dp.
            AnimatedVisibility(
                visible = visibleBlob,
                modifier = Modifier
                    .size(240.dp)
                    .align(Alignment.Center)
                    .offset(y = -(10.dp)),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.scripture_blob),
                        contentDescription = null,
                    )
                }
            }

            // Logo shown only during the first 3.3 seconds of onboarding, placed 148 dp below the
            // top center.
            AnimatedVisibility(
                visible = visibleLogo,
                modifier = Modifier
                    .size(80.dp)
                    .align(Alignment.TopCenter)
                    .offset(y = 148.dp),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_launcher_foreground),
                        contentDescription = null,
                    )
                }
            }

            // Onboarding overlay: on entry it grows downward from the top while fading in from 0.1
            // alpha over one second, and on exit it fades out over one second.
            AnimatedVisibility(
                visible = visible,
                enter = expandVertically(
                    expandFrom = Alignment.Top
                ).plus(
                    fadeIn(
                        animationSpec = tween(1000),
                        initialAlpha = 0.1f
                    )
                ),
                exit = fadeOut(
                    animationSpec = tween(1000)
                )
            ) {
                // Translucent black tint over the whole screen, padded clear of the status and
                // navigation bars before the onboarding content is placed.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x1A000000))
                        .statusBarsPadding()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // onboarding screen
                    if (showOnboard){
                        ShortOnboard(goHome = { goHome = true })
                    }
                }
            }
        }
    }

    // Looked up on each composition; the effect below reads it once to choose the slide time.
    val context = LocalContext.current
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // runs once when the screen is entered
    LaunchedEffect(key1 = true) {
        // The effect is keyed on a constant, so it runs once each time the screen enters
        // composition and is not restarted by the state changes it makes.
        if (showOnboard) {
            visibleProgress = true
            visibleLogo = true
            // Default slide time in milliseconds; raised to 16000 when any enabled service gives
            // spoken feedback, so the bar then fills over 16 seconds instead of 12.
            var shortestSlideTime = 12000.0
            if (accessibilityManager.isEnabled) {
                val accessibilityServiceInfoList =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
                if (accessibilityServiceInfoList.isNotEmpty()) {
                    shortestSlideTime = 16000.0
                }
            }
            // countdown timer to fill the progress bar
            val timer: CountDownTimer =
                object : CountDownTimer(shortestSlideTime.toLong(), 10) {
                    // Called about every 10 ms; with 12000 ms total and 9000 left, progress is
                    // (12000 - 9000) / 12000 = 0.25.
                    override fun onTick(millisUntilFinished: Long) {
                        timerProgress = (shortestSlideTime - millisUntilFinished) / shortestSlideTime
                    }

                    override fun onFinish() {
                    }
                }
            // The timer reports through its own callbacks, outside this coroutine, so it has to be
            // cancelled explicitly in the finally block.
            timer.start()
            try {
                // After 3.3 seconds the logo fades out and the onboarding overlay fades in; the
                // coroutine then stays suspended until the screen leaves composition.
                delay(3_300)
                visibleLogo = false
                visible = true
                awaitCancellation()
            } finally {
                // Runs when the effect is cancelled, stopping the ticks so they no longer write
                // progress state after the screen is gone.
                timer.cancel()
            }
        } else {
            // Non-onboarding path: show the splash art for 1.5 seconds, then hand off to home; if
            // the screen leaves composition first, the delay is cancelled and home is never
            // called.
            visibleProgress = false
            visibleBlob = true
            delay(1_500)
            home()
        }
    }
}

/**
 * Onboarding overlay content: a theme-dependent blob image in a centered full-size column, plus an
 * effect that calls goHome after five seconds.
 */
@Composable
fun ShortOnboard(
    goHome: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dark and light variants differ in image and in vertical offset, 50 dp up in dark
        // theme and 100 dp up in light.
        if (isSystemInDarkTheme()) {
            Image(
                painter = painterResource(id = R.drawable.scripture_blob_dark),
                contentDescription = null,
                modifier = Modifier
                    .size(240.dp)
                    .align(Alignment.CenterHorizontally)
                    .offset(y = -(50.dp)),
                contentScale = ContentScale.Fit
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.scripture_blob_light),
                contentDescription = null,
                modifier = Modifier
                    .size(240.dp)
                    .align(Alignment.CenterHorizontally)
                    .offset(y = -(100.dp)),
                contentScale = ContentScale.Fit
            )
        }

        // go home after 5 seconds
        LaunchedEffect(key1 = goHome) {
            // Keyed on the callback, so passing a different goHome instance restarts the
            // five-second wait, and leaving composition before then cancels the call.
            delay(5_000)
            goHome()
        }
    }
}
