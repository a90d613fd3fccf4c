/*
 * Renders the congratulation content of a streak grace bottom sheet as one Compose screen. The
 * streak state comes from the uiState.streaks flow of StreakDashboardViewModel, and only its
 * current streak count is used, to drive the Rive animation. The layout runs top to bottom: sheet
 * indicator, title, subtitle, then a sliding box. That box stacks a themed background image, the
 * animation and a single button whose click goes back to the caller through onMaybeLater.
 */
package `is`.abide.ui.streak.grace

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.confirmation.BottomSheetIndicator
import `is`.abide.ui.streak.confirmation.SlideInFromBottomWithBounce
import `is`.abide.ui.streak.dashboard.CustomRiveAnimationView
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ux.compose.theme.AppTheme

/**
 * The default viewModel() resolves the instance from the nearest ViewModelStoreOwner, so callers
 * can pass a shared StreakDashboardViewModel instead; the screen never dismisses itself and only
 * reports the click through onMaybeLater.
 */
@Composable
fun HoorayStreaksScreen(
    viewModel: StreakDashboardViewModel = viewModel(),
    onMaybeLater: () -> Unit
) {
    // collectAsState recomposes the screen whenever the streaks flow emits; the collected value
    // may be null, which is handled where the streak count is read below.
    val state by viewModel.uiState.streaks.collectAsState()

    // Bottom arrangement pushes the content to the lower edge when the column is given more height
    // than it needs.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetIndicator()
        Text(
            text = stringResource(R.string.streak_grace_hooray),
            modifier = Modifier.padding(
                start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp
            ),
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center
        )
        // The 86dp bottom padding leaves room for the part of the animation that is shifted up out
        // of the box below.
        Text(
            text = stringResource(R.string.streak_grace_glad),
            modifier = Modifier.padding(
                start = 16.dp, top = 16.dp, end = 16.dp, bottom = 86.dp
            ),
            color = colorResource(id = R.color.neutral_text_low_contrast),
            fontSize = 18.sp,
            fontWeight = FontWeight.W400,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center
        )
        // The slide-in is requested unconditionally here, with no state deciding whether it should
        // run.
        SlideInFromBottomWithBounce(shouldAnimate = true) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth(), contentAlignment = Alignment.TopCenter
            ) {
                // Add background image
                Image(
                    painter = painterResource(id = if (AppTheme.colors.isLight) R.drawable.streaks_confirmation_bg else R.drawable.streaks_confirmation_dark_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentScale = ContentScale.FillBounds
                )

                // A null state falls back to 0; a streak of 5, for example, reaches the animation
                // as 5.0f through the toFloat call below.
                val currentStreak = state?.currentStreak ?: 0

                // The -90dp offset moves the 162dp-tall animation up, so roughly 90dp of it draws
                // above the top edge of the box, over the subtitle padding; offset does not change
                // the measured size of the box.
                CustomRiveAnimationView(
                    modifier = Modifier
                        .size(170.dp, 162.dp)
                        .offset(y = (-90).dp),
                    animation = R.raw.streaks_full_animation,
                    growing = currentStreak.toFloat()
                )
                // The 60dp top padding here plus the 34dp top padding of the button place the
                // button 94dp below the top of the box, inside the 200dp background image.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 60.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The click only forwards to onMaybeLater; no view model action is triggered
                    // from this screen.
                    Button(
                        onClick = {
                            onMaybeLater()
                        },
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 34.dp, bottom = 34.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.primary_action_base),
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.single_cta_button_text)
                        )
                    }
                }

            }
        }
    }
}
