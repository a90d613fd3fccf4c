/*
 * Draws one 80dp tile in a lazy list of plan days, as a composable function object that the list's
 * item content calls with an index. The index becomes a 1-based day number. That number is
 * compared with selectedDay to pick the background and border, and it is bound into a
 * DaySelectAction for clicks. A finished day gets a check icon. The day number is tinted with the
 * primary colour when one of the day's tracks matches the playing track of the plan being shown
 * and media is playing. All inputs come from the constructor, and the tile keeps no state except
 * the remembered click action.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlanDay
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ui.composable.compiledLambda

/**
 * Tile for a single day in the plan's days carousel.
 */
internal class DayCarouselItem(
    private val items: List<ExtendedPlanDay>,
    private val selectedDay: Int,
    private val onDaySelected: (Int) -> Unit,
    private val currentPlanId: String?,
    private val playingPlanId: String?,
    private val playingTrackHref: String?,
    private val isMediaPlaying: Boolean,
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Because the function type has a LazyItemScope receiver, that receiver arrives as the scope
     * parameter, and index is the position in items.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val day = items[index]
        // Day numbers are 1-based: index 0 is day 1, so a selectedDay of 1 selects the first tile.
        val dayNumber = index + 1

        val isSelected = dayNumber == selectedDay
        // finished is nullable, and null counts as not completed.
        val isCompleted = day.finished == true
        // null when the day has no tracks
        val isCurrentTrack = day.tracks?.let {
            // This is true only when the shown plan is the playing plan and some track's href
            // contains the playing track href; if the plans differ it is false.
            currentPlanId == playingPlanId && it.any { track ->
                track.href?.contains(playingTrackHref.orEmpty()) == true
            }
        }

        // Keyed on the callback and the day number, so recompositions reuse one DaySelectAction
        // and a new one is built only when either changes.
        val onClick = remember(onDaySelected, dayNumber) {
            DaySelectAction(onDaySelected, dayNumber)
        }

        Box(
            modifier = Modifier
                .size(80.dp)
                .background(
                    colorResource(
                        when {
                            isSelected -> R.color.neutral_bg_level2
                            else -> R.color.neutral_bg_level1
                        }
                    ),
                    RoundedCornerShape(12.dp),
                )
                .border(
                    width = when {
                        // An unselected tile gets a zero-width border, so only the selected tile
                        // shows an outline.
                        isSelected -> 2.dp
                        else -> 0.dp
                    },
                    color = colorResource(R.color.neutral_text_low_contrast),
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {

            if (isCompleted) {
                // The check sits in the top-end corner, inset 8dp from the top and end edges of
                // the tile.
                Icon(
                    painterResource(R.drawable.ic_check),
                    contentDescription = "Completed",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .padding(top = 8.dp, end = 8.dp),
                    tint = colorResource(R.color.neutral_text_low_contrast),
                )
            }

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "DAY",
                    color = colorResource(R.color.neutral_text_low_contrast),
                    style = AppTypography.captionRegular,
                )

                Text(
                    text = dayNumber.toString(),
                    color = colorResource(
                        when {
                            // A null isCurrentTrack, meaning the day has no tracks, counts as
                            // false, and the number is highlighted only while media is playing,
                            // not when it is paused.
                            isCurrentTrack == true && isMediaPlaying -> R.color.primary_action_base
                            else -> R.color.neutral_text_high_contrast
                        }
                    ),
                    style = AppTypography.titleLarge,
                )
            }
        }
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
