/*
 * Decides, from day progress through a reading plan, between a full-screen milestone celebration
 * and a compact day-complete card, then draws that choice. PlanCompletionScreen asks
 * PlanMilestone.fromProgress for a milestone. A non-null result goes to FullScreenMilestone and
 * null goes to CompactDayCompletion, and both receive the same series, bonus track and callbacks.
 * Either layout may show GoDeeperCard, which wraps its card in the Pulsating scale animation, and
 * the full-screen layout adds PrimaryActionsRow for sharing and closing. The only state held is
 * the remembered milestone and the animation transition; every user action leaves through the
 * caller's lambdas.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Alignment as RiveAlignment
import app.rive.runtime.kotlin.core.Fit
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable

/**
 * Entry point for the completion screen. onShare receives the series string back so the caller has
 * it when sharing. onPlaySuggested is optional, and when it is null, taps on the bonus card do
 * nothing.
 */
@Composable
fun PlanCompletionScreen(
    totalDays: Int,
    currentDay: Int,
    series: String,
    bonusTrack: BonusTrack? = null,
    onPlaySuggested: (() -> Unit)? = null,
    onShare: (series: String) -> Unit,
    onDone: () -> Unit,
) {
    // Keyed on both counts, so the milestone is looked up again only when either count changes,
    // not on every recomposition.
    val milestone = remember(totalDays, currentDay) {
        PlanMilestone.fromProgress(currentDay, totalDays)
    }

    // A null milestone means the day is not a celebration day, and it selects the compact layout
    // below.
    if (milestone != null) {
        // The same two-colour pair the compact card computes: the first stop follows the system
        // dark setting, and the second stays fixed.
        val primaryColor = if (isSystemInDarkTheme()) {
            colorResource(R.color.ocean_90_midnight)
        } else {
            colorResource(R.color.ocean_05)
        }
        val secondaryColor = colorResource(R.color.neutral_bg_level1)
        Surface(modifier = Modifier.fillMaxSize()) {
            // Milestone days get the full-screen celebration over a brand gradient
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(primaryColor, secondaryColor)))
            ) {
                // Callbacks pass through unchanged; FullScreenMilestone wires onShare to the
                // primary button and onDone to the outlined one.
                FullScreenMilestone(milestone, series, bonusTrack, onPlaySuggested, onShare, onDone)
            }
        }
    } else {
        CompactDayCompletion(
            totalDays = totalDays,
            currentDay = currentDay,
            series = series,
            bonusTrack = bonusTrack,
            onPlaySuggested = onPlaySuggested,
            onShare = onShare,
            onDone = onDone
        )
    }
}

/**
 * Lays out, centred vertically, an animation header above the milestone title, description,
 * optional bonus card and the two action buttons. It draws no background of its own and relies on
 * the caller for it.
 */
@Composable
internal fun FullScreenMilestone(
    milestone: PlanMilestone,
    series: String,
    bonusTrack: BonusTrack?,
    onPlaySuggested: (() -> Unit)?,
    onShare: (series: String) -> Unit,
    onDone: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children of this Box are stacked in order, so the check mark or image draws on top
            // of the confetti, both centred.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Hosts a Rive view inside Compose. The factory builds it once and autoplays the
                // confetti file across a 240dp-tall, full-width band, and COVER lets the animation
                // crop at the edges to fill it.
                AndroidView(
                    factory = { ctx ->
                        RiveAnimationView(ctx).apply {
                            setRiveResource(
                                R.raw.confetti,
                                fit = Fit.COVER,
                                alignment = RiveAlignment.CENTER,
                                autoplay = true
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(240.dp)
                        .align(Alignment.Center)
                )
                // Read here, in composition, because the factory lambda below is not a composable
                // and cannot call isSystemInDarkTheme itself.
                val isDark = isSystemInDarkTheme()
                // Every milestone except day90 gets the animated check in a 150dp box; day90 shows
                // a static 120dp drawable instead.
                if (milestone != PlanMilestone.day90) {
                    AndroidView(
                        factory = { ctx ->
                            RiveAnimationView(ctx).apply {
                                setRiveResource(
                                    if(isDark) R.raw.check_complete_dark else R.raw.check_complete_light,
                                    fit = Fit.CONTAIN,
                                    alignment = RiveAlignment.CENTER,
                                    autoplay = true
                                )
                            }
                        },
                        modifier = Modifier.size(150.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_complete_plan),
                        contentDescription = null,
                        modifier = Modifier
                            .size(120.dp)
                    )
                }
            }
            // Text block under the animation. The 24dp horizontal inset is applied per child
            // rather than on this column, and the card and buttons repeat it so everything lines
            // up.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = milestone.title,
                    color = colorResource(R.color.text_brand_ocean_stark),
                    style = AppTypography.titleLarge,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(28.dp))
                Text(
                    text = milestone.description,
                    color = colorResource(R.color.text_brand_ocean_stark),
                    style = AppTypography.bodyLargeRegular,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(36.dp))
                // Without a bonus track, both the card and its 20dp gap are left out, leaving 36 +
                // 36dp between the description and the buttons. With a track, the sequence is
                // 36dp, card, 20dp, 36dp.
                if (bonusTrack != null) {
                    Box(modifier = Modifier.padding(horizontal = 24.dp)) {
                        // The callback is passed as given, so the card is clickable only when
                        // onPlaySuggested is non-null.
                        GoDeeperCard(bonusTrack, onPlaySuggested)
                    }
                    Spacer(Modifier.height(20.dp))
                }

                Spacer(Modifier.height(36.dp))
                Box(modifier = Modifier.padding(horizontal = 24.dp)) {
                    // The primary action shares the series passed into the screen; the secondary
                    // action is the caller's onDone.
                    PrimaryActionsRow(
                        onPrimary = { onShare(series) },
                        onSecondary = onDone
                    )
                }

                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/** Compact card shown for days that are not milestones. */
@Composable
private fun CompactDayCompletion(
    totalDays: Int,
    currentDay: Int,
    series: String,
    bonusTrack: BonusTrack?,
    onPlaySuggested: (() -> Unit)?,
    onShare: (series: String) -> Unit,
    onDone: () -> Unit,
) {
    // Dark theme picks a different first gradient stop. secondaryColor is also reused below as the
    // fill behind the share button.
    val primaryColor = if (isSystemInDarkTheme()) {
        colorResource(R.color.ocean_90_midnight)
    } else {
        colorResource(R.color.ocean_05)
    }
    val secondaryColor = colorResource(R.color.neutral_bg_level1)
    // BoxWithConstraints exposes the space the card may take, so the gradient can end at its far
    // corner.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val density = LocalDensity.current
        // The end point is the maximum size in pixels, giving a top-left to bottom-right diagonal.
        // For example, 360 by 640dp at density 2 becomes Offset(720f, 1280f).
        val endOffset = with(density) { Offset(maxWidth.toPx(), maxHeight.toPx()) }
        val gradient = Brush.linearGradient(
            colors = listOf(primaryColor, secondaryColor),
            start = Offset.Zero,
            end = endOffset
        )
        // The share button below is aligned inside this Box, so it overlays the column's top-right
        // corner instead of taking layout space in the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(brush = gradient)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 40 by 4dp bar with 2dp rounded corners at the top of the card, filled with the
                // outline colour.
                Box(
                    Modifier
                        .width(40.dp)
                        .height(4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(colorResource(R.color.outline_color))
                )

                Spacer(modifier = Modifier.height(20.dp))

                Icon(
                    painter = painterResource(R.drawable.ic_check_plan),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color(0xFF2E6AD0)
                )

                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the raw numbers as given, e.g. currentDay 2 and totalDays 90 give "Day
                    // 2 of 90".
                    Text(
                        text = "Day $currentDay of $totalDays",
                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
                        color= colorResource(R.color.neutral_text_high_contrast),
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "Nice progress toward your goal today!",
                        style = AppTypography.bodyLarge,
                        color= colorResource(R.color.neutral_text_medium_contrast),
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(24.dp))
                    // No spacer follows the card, so the space below it comes from the outer
                    // column's 24dp bottom padding.
                    if (bonusTrack != null) {
                        GoDeeperCard(bonusTrack, onPlaySuggested)
                    }
                }
            }
            // A 24dp circular share target, pinned 24dp from the top and end edges. The clickable
            // imported from the streak dashboard package takes the tap and forwards the series to
            // onShare.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 24.dp, end = 24.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(secondaryColor)
                    .clickable { onShare(series) },
                contentAlignment = Alignment.Center
            ) {
                // The 12dp icon sits centred in the 24dp circle, leaving 6dp on each side.
                Icon(
                    painter = painterResource(R.drawable.ic_share),
                    contentDescription = "Share",
                    modifier = Modifier.size(12.dp),
                    tint = colorResource(R.color.primary_action_base)
                )
            }
        }
    }
}

/**
 * Wraps any content in an endless scale animation between 1 and pulseFraction. Scaling happens at
 * draw time, so the content's measured size and its neighbours' positions do not change, and the
 * enlarged content can spill past its bounds.
 */
@Composable
fun Pulsating(
    pulseFraction: Float = 1.05f, // 5% bigger
    content: @Composable () -> Unit
) {
    // The remembered transition keeps the animation running across recompositions instead of
    // restarting it each time.
    val infiniteTransition = rememberInfiniteTransition()

    // A linear ramp of 3500ms each way with Reverse, so one full grow-and-shrink takes 7000ms.
    // With the default 1.05, a 300dp-wide card peaks at 315dp drawn width.
    val pulse by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = pulseFraction,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 3500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Box(modifier = Modifier.scale(pulse)) {
        content()
    }
}
/**
 * Bonus-track block: a caption, then the track's title and subtitle in a raised card that pulses
 * via Pulsating.
 */
@Composable
private fun GoDeeperCard(
    bonusTrack: BonusTrack,
    onPlaySuggested: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "GO DEEPER",
            style = AppTypography.bodyMedium,
            color = colorResource(R.color.text_brand_ocean_stark)
        )
        Spacer(Modifier.height(8.dp))
        Pulsating {
            // The card becomes clickable only when a callback is given; otherwise the modifier
            // chain stays plain and the card ignores taps.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (onPlaySuggested != null) Modifier.clickable { onPlaySuggested() } else Modifier
                    ),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral_bg_level1)),
                elevation = CardDefaults.cardElevation(defaultElevation = 16.dp)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = bonusTrack.title,
                        style = AppTypography.bodyLarge,
                        color = colorResource(R.color.neutral_text_high_contrast)
                    )
                    Text(
                        text = bonusTrack.description,
                        style = AppTypography.bodyMedium,
                        color = colorResource(R.color.neutral_text_medium_contrast)
                    )
                }
            }
        }
    }
}

/**
 * Stacks the filled and outlined buttons at full width with 12dp between them; the 28dp corner
 * radius gives both a pill shape.
 */
@Composable
private fun PrimaryActionsRow(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = onPrimary,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            contentPadding = PaddingValues(vertical = 12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.primary_action_base)
            )
        ) { Text(text = "Share your goal") }

        Spacer(Modifier.height(12.dp))
        OutlinedButton(
            onClick = onSecondary,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            border = BorderStroke(1.dp, colorResource(R.color.outline_color)),
            contentPadding = PaddingValues(vertical = 12.dp)
        ) { Text(text = "Done") }
    }
}




/**
 * Preview named for the full-screen case, with day 30 of 90. Which layout it renders depends on
 * what PlanMilestone.fromProgress returns for those numbers. onPlaySuggested is left null, so the
 * card ignores taps.
 */
@Preview (showBackground = true)
@Composable
private fun Preview_Fullscreen_30() {
    val bonusTrack = BonusTrack("https://picsum.photos/96", "The Gospels: Luke the Humble Physician",
        "Meditation • Luke 1:1–3")
    PlanCompletionScreen(
        totalDays = 90,
        currentDay = 30,
        series = "The Gospels: Luke the Humble Physician",
        bonusTrack = bonusTrack,
        onShare = {},
        onDone = {}
    )
}

/**
 * Day 2 of 90 with a bonus track, exercising the compact card together with GoDeeperCard.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_Compact_Day2() {
    val bonusTrack = BonusTrack("https://picsum.photos/96", "The Gospels: Luke the Humble Physician",
        "Meditation • Luke 1:1–3")
    PlanCompletionScreen(
        totalDays = 90,
        currentDay = 2,
        series = "The Gospels: Luke the Humble Physician",
        bonusTrack = bonusTrack,
        onShare = {},
        onDone = {},
    )
}

/**
 * currentDay equals totalDays here. When fromProgress maps this to day90, the static completion
 * image replaces the animated check.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_Final() {
    val bonusTrack = BonusTrack("https://picsum.photos/96", "A New Beginning with God", "Meditation • Revelation 21:5")
    PlanCompletionScreen(
        totalDays = 90,
        currentDay = 90,
        series = "A New Beginning with God",
        bonusTrack = bonusTrack,
        onShare = {},
        onDone = {},
    )
}
