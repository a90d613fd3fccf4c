/*
 * Builds the bottom-sheet content shown after a streak confirmation, with two layouts picked by
 * the enable flag in the dashboard view model. When streaks are enabled, it shows the milestone
 * text for the current streak length above a themed panel. In that panel the Rive flame, week row
 * and actions appear in stages: a fade from 800 ms, a scale from 1500 ms and a slide after a 2000
 * ms wait. When streaks are disabled, it shows an explanation, a help icon that opens
 * StreaksBottomSheet and a switch whose callback comes from streaksToggleHandler. Each animation
 * wrapper starts its own timer when it first enters composition, and when shouldAnimate is false
 * it shows the content with no effect.
 */
package `is`.abide.ui.streak.confirmation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.rive.runtime.kotlin.core.Fit
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment

import `is`.abide.R
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.CustomRiveAnimationDayView
import `is`.abide.ui.streak.dashboard.CustomRiveAnimationView
import `is`.abide.ui.streak.dashboard.StreakDashboardViewModel
import `is`.abide.ui.streak.dashboard.StreaksBottomSheet
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.delay

/**
 * Reads streaks, the current week's dates and the enable flag from model.uiState flows, so the
 * screen recomposes whenever any of them emits. onShare and onComplete are handed to BottomActions
 * in the enabled layout, and onComplete also backs the button in the disabled layout. The help
 * sheet's open state is local, so it is lost if the screen leaves composition.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun StreaksConfirmationScreen(
    model: StreakDashboardViewModel = viewModel(),
    onShare: (Streaks) -> Unit,
    onComplete: () -> Unit,
) {
    val streaks by model.uiState.streaks.collectAsState()
    val daysOfTheWeek by model.uiState.currentWeekDateFlow.collectAsState()
    var showSheet by remember { mutableStateOf(false) }
    // Starts true and is passed to every animation wrapper and to the toggle handler; the wrappers
    // apply their effects only while it is true.
    var shouldAnimate by remember { mutableStateOf(true) }
    // The EEE pattern gives the short weekday name in the device locale, for example "Mon" in
    // English, and is handed to DaysRow along with the week's dates.
    val formatter = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
    val enableStreaks by model.uiState.enableStreaksFlow.collectAsState()
    // A null streaks value counts as a zero-day streak, both for the milestone lookup and for the
    // Rive growth input.
    val currentStreak = streaks?.currentStreak ?: 0

    // The milestone depends only on the streak length. Its title and reference are nullable and
    // fall back to empty text below, while scripture is used as is.
    val milestoneByDays = MilestoneData.getMilestoneByDays(currentStreak)
    if (enableStreaks) {
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BottomSheetIndicator()
            Text(
                text = if (enableStreaks) milestoneByDays.title ?: "" else "",
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center
            )
            Text(
                text = milestoneByDays.scripture,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 18.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.W400,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
            // The 90 dp bottom padding matches the 90 dp upward offset of the Rive view in the
            // panel below, so the part of the animation drawn above the panel lands in this empty
            // space.
            Text(
                text = if (enableStreaks) milestoneByDays.reference ?: "" else "",
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 90.dp
                ),
                color = colorResource(id = R.color.neutral_text_low_contrast),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamilly,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            // The whole panel, not just the actions, stays invisible for 2000 ms and then slides
            // up, while the nested wrappers run their own timers.
            SlideInFromBottomWithBounce(shouldAnimate) {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // matchParentSize stretches the background to whatever height the content
                    // column needs, and FillBounds scales the artwork unevenly to cover it. The
                    // theme's isLight flag picks the light or dark drawable.
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(
                            id =
                            if (AppTheme.colors.isLight) {
                                R.drawable.streaks_confirmation_bg
                            } else {
                                R.drawable.streaks_confirmation_dark_bg
                            },
                        ),
                        contentScale = ContentScale.FillBounds,
                        contentDescription = null,
                    )
                    // growing receives the streak length as a float, for example 5f for a 5-day
                    // streak. Inside this branch enableStreaks is true, so the view sits 90 dp
                    // above the panel's top edge.
                    CustomRiveAnimationView(
                        modifier =
                        Modifier
                            .size(170.dp, 162.dp)
                            .offset(
                                x = 0.dp,
                                y = (if (enableStreaks) (-90).dp else (-140).dp)
                            )
                            .align(Alignment.TopCenter),
                        animation = R.raw.streaks_full_animation,
                        growing = currentStreak.toFloat()
                    )
                    // The 64 dp top padding sits against the lower part of the Rive view, which
                    // reaches 72 dp into the panel (162 dp tall, 90 dp of it above).
                    Column(
                        modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 64.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The three stages overlap, each timed from when its wrapper enters
                        // composition. The streak content fades in from 800 ms over 1500 ms, the
                        // week row scales in from 1500 ms over 500 ms, and the actions wait 2000
                        // ms before sliding in.
                        DelayedFadeInAnimation(shouldAnimate) {
                            RiveStreakContent(streaks)
                        }
                        DelayedScaleInAnimation(shouldAnimate) {
                            // showSheet is passed as a value, so DaysRow can read the flag but
                            // cannot change the local state. Only the help icon and the sheet's
                            // dismiss callback write it.
                            DaysRow(
                                daysOfTheWeek,
                                formatter,
                                streaks,
                                showSheet,
                                enableStreaks,
                                model
                            )
                        }
                        SlideInFromBottomWithBounce(shouldAnimate) {
                            BottomActions(streaks, onShare, onComplete)
                        }
                    }
                }
            }
        }
    } else {
        // In this layout the artwork starts 64 dp down and the text 150 dp down. That leaves room
        // for the Rive view, which is drawn last at the top of this box and shifted 30 dp above
        // it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BottomSheetIndicator()
            Box(
                modifier = Modifier.wrapContentSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The top padding combined with matchParentSize makes the artwork start 64 dp
                // below the box's top edge. The Rive view, spanning from 30 dp above the box to
                // 132 dp below its top, straddles that edge.
                Image(
                    modifier = Modifier
                        .padding(top = 64.dp)
                        .fillMaxWidth()
                        .matchParentSize(),
                    painter =
                    painterResource(
                        id =
                        if (AppTheme.colors.isLight) {
                            R.drawable.streaks_confirmation_bg
                        } else {
                            R.drawable.streaks_confirmation_dark_bg
                        },
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
                // The 150 dp top padding keeps the text clear of the Rive view, whose bottom edge
                // sits 132 dp down (162 dp tall, shifted 30 dp up), leaving an 18 dp gap.
                Box(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 150.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(
                        modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                        ,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(id = R.string.streaks_confirmation_title),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            color = AppTheme.colors.onBackground,
                            fontSize = 19.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = mainFontFamilly,
                            textAlign = TextAlign.Center,
                        )
                        Text(
                            text = stringResource(id = R.string.streaks_off_desc),
                            modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                            color = AppTheme.colors.onBackground,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = mainFontFamilly,
                            textAlign = TextAlign.Center,
                        )
                        Card(
                            modifier = Modifier
                                .fillMaxWidth().padding(bottom = 8.dp),
                            colors =
                            CardDefaults.cardColors(
                                containerColor = colorResource(R.color.neutral_bg_level2),
                            ),
                        ) {
                            Row(
                                modifier =
                                Modifier
                                    .padding(8.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Row(
                                    modifier = Modifier.padding(horizontal = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.streaks_use),
                                        color = colorResource(id = R.color.neutral_text_high_contrast),
                                    )
                                    // The only place in the shown code that sets showSheet to true
                                    // is this icon's click lambda; StreaksBottomSheet at the end
                                    // of the screen reads the flag.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                                        contentDescription = null,
                                        modifier =
                                        Modifier.clickable {
                                            showSheet = true
                                        },
                                        tint = Color(0xFF00A6A1),
                                    )
                                }
                                // The switch mirrors the stored flag rather than local state, so
                                // it flips only when enableStreaksFlow emits a new value. Once
                                // that value is true, the whole screen recomposes into the enabled
                                // layout.
                                Switch(
                                    checked = enableStreaks,
                                    onCheckedChange = streaksToggleHandler(model, shouldAnimate),
                                    modifier = Modifier.padding(end = 16.dp),
                                )
                            }
                        }

                        // In this layout the button only calls onComplete; sharing is offered only
                        // through BottomActions in the enabled layout.
                        Button(
                            onClick = { onComplete() },
                            Modifier.fillMaxWidth().padding(bottom = 36.dp),
                            colors =
                            ButtonDefaults.buttonColors(
                                containerColor = colorResource(R.color.primary_action_base),
                            ),
                            content = {
                                streaksConfirmationButtonLabel()
                            },
                        )
                    }
                }
                CustomRiveAnimationView(
                    modifier =
                    Modifier
                        .size(170.dp, 162.dp)
                        .offset(x = 0.dp, y = (-30).dp)
                        .align(Alignment.TopCenter),
                    animation = R.raw.streaks_full_animation,
                    growing = currentStreak.toFloat()
                )
            }
        }
    }

    // The sheet sits outside both branches so it can overlay either layout. Dismissing it resets
    // showSheet, which lets the help icon open it again.
    StreaksBottomSheet(
        showBottomSheet = showSheet,
        onDismiss = { showSheet = false }
    )
}

/**
 * Draws one weekday cell: the day label, coloured with the primary action colour for today, then a
 * completed-day Rive mark or an empty circle. Checked days other than today show the mark without
 * autoplay. Today's checked cell stays empty for 2200 ms, 200 ms past the slide-in wrappers' 2000
 * ms wait, and then plays the animation.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ConfirmationItem(
    dayName: String,
    isChecked: Boolean,
    isToday: Boolean,
    modifier: Modifier = Modifier
) {
    var isVisible by remember { mutableStateOf(false) }

    // Because the key is Unit, the 2200 ms wait runs once each time the cell enters composition,
    // not on each recomposition.
    LaunchedEffect(Unit) {
        delay(2200)
        isVisible = true
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = dayName,
            color = if (isToday) colorResource(R.color.primary_action_base) else AppTheme.colors.onBackground,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = mainFontFamilly,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        if (isChecked && !isToday) {
            CustomRiveAnimationDayView(
                Modifier
                    .height(52.dp)
                    .scale(1.3f),
                R.raw.day_complete,
                alignment = RiveAlignment.CENTER,
                fit = Fit.FILL,
                autoplay = false
            )
        } else if (isChecked && isToday) {
            // Until the wait ends, a checked cell for today shows only its label with no mark, so
            // it is shorter than cells in the other two cases.
            if (isVisible) {
                CustomRiveAnimationDayView(
                    Modifier
                        .height(52.dp)
                        .scale(1.3f),
                    R.raw.day_complete,
                    alignment = RiveAlignment.CENTER,
                    fit = Fit.FILL,
                    autoplay = true
                )
            }
        } else {
            // Unchecked days, today included, get the empty circle tinted with the variant
            // background colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_streaks_circle),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 8.dp),
                tint = colorResource(id = R.color.neutral_bg_variant),
            )
        }
    }
}

/**
 * Keeps content invisible for 2000 ms, then animates its offset from 400 to 0 after a 50 ms delay
 * over 50 ms with LinearOutSlowInEasing, so the motion ends about 100 ms after it starts. The
 * content is composed during the wait too, so it takes up its layout space while hidden.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun SlideInFromBottomWithBounce(
    shouldAnimate: Boolean = true,
    content: @Composable () -> Unit
) {
    var startAnimation by remember { mutableStateOf(false) }

    // Until the timer fires the target is 400 dp, so when startAnimation flips the animation runs
    // from that value down to 0.
    val offsetY by animateDpAsState(
        targetValue = if (startAnimation) 0.dp else 400.dp,
        animationSpec =
        tween(
            durationMillis = 50,
            delayMillis = 50,
            easing = LinearOutSlowInEasing
        ),
        label = ""
    )
    // The constant key means the 2000 ms wait runs once per entry into composition; changes to
    // shouldAnimate neither restart nor cancel it.
    LaunchedEffect(true) {
        delay(2000)
        startAnimation = true
    }
    // The visible and hidden boxes are separate composition groups. When startAnimation flips,
    // content is composed afresh, and any state remembered inside it, such as the timers of nested
    // wrappers, starts over at that moment.
    if (shouldAnimate) {
        if (startAnimation) {
            Box(
                modifier =
                Modifier
                    .graphicsLayer { translationY = offsetY.value }
                    .alpha(1f),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        } else {
            // Opacity 0 while waiting
            Box(modifier = Modifier.alpha(0f), contentAlignment = Alignment.Center) {
                content()
            }
        }
    } else {
        Box(contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * Keeps content transparent for 800 ms, then raises alpha from 0 to 1 over 1500 ms, so it is fully
 * visible at 2300 ms. Because the alpha is applied in graphicsLayer, the content keeps its
 * full-width layout while hidden. When shouldAnimate is false, the same column is shown at once.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun DelayedFadeInAnimation(shouldAnimate: Boolean, content: @Composable () -> Unit) {
    var startAnimation by remember { mutableStateOf(false) }

    val fadeAlpha by animateFloatAsState(
        targetValue = if (startAnimation) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 1500)
    )

    LaunchedEffect(true) {
        delay(800)
        startAnimation = true
    }
    if (shouldAnimate) {
        Column(
            modifier = Modifier
                .graphicsLayer { alpha = fadeAlpha }
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            content()
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            content()
        }
    }
}

/**
 * Holds content at scale 0 for 1500 ms, then grows it to full size over 500 ms, finishing at 2000
 * ms. The scaling happens in graphicsLayer around the default centre origin, so the content keeps
 * its layout size and its neighbours do not shift.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun DelayedScaleInAnimation(shouldAnimate: Boolean, content: @Composable () -> Unit) {
    var startAnimation by remember { mutableStateOf(false) }

    val scale by animateFloatAsState(
        targetValue = if (startAnimation) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = 500)
    )

    LaunchedEffect(true) {
        delay(1500)
        startAnimation = true
    }
    // The timer and animation keep running when shouldAnimate is false; only the graphicsLayer
    // that applies them is left out.
    if (shouldAnimate) {
        Box(
            modifier = Modifier.graphicsLayer {
                scaleX = scale
                scaleY = scale
            },
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    } else {
        Box(contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * Draws the handle bar at the top of both layouts: a 36 by 4 dp gray bar centred in a 24 dp strip.
 * Its 2 dp corner radius is half its height, so both ends are fully rounded.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun BottomSheetIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(4.dp)
                .background(Color.Gray, RoundedCornerShape(2.dp))
        )
    }
}
