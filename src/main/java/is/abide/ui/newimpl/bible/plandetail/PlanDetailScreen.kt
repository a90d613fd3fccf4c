/*
 * Draws the plan detail from PlanDetailViewModel's uiState flows and the player's shared state,
 * each collected as Compose state so that a change recomposes the screen. Day, info, save and
 * reset actions go back through uiState callbacks. Back, share, playback and chapter taps go to
 * the caller's lambdas. showInfoFlow decides whether the list shows the info layout or the full
 * day layout.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.player.ui.PlayerUiState

/**
 * The plan detail: the cover with its top bar, the plan card (title, progress, actions,
 * description), the day selector, the days carousel and the selected day's chapters. With the
 * info shown, only the cover and the plan card are drawn. A solid top bar replaces the transparent
 * one once the cover has scrolled away.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanDetailScreen(
    viewModel: PlanDetailViewModel,
    isPlaying: Boolean,
    onBackClick: () -> Unit,
    onShareClick: (String) -> Unit,
    onChapterClick: (String, Boolean) -> Unit,
    onPlayPause: () -> Unit,
    sharedUiState: PlayerUiState,
) {
    val uiState = viewModel.uiState
    // Kept as a State rather than a delegate so the header, info and menu composables can receive
    // it and read the plan themselves.
    val planState = uiState.planFlow.collectAsState()
    val selectedDay by uiState.selectedDayFlow.collectAsState()
    val showInfo by uiState.showInfoFlow.collectAsState()
    val showResetDialog by uiState.showResetDialogFlow.collectAsState()
    // These two values, together with isPlaying, decide which day and which carousel item are
    // marked as playing.
    val playingPlanId by sharedUiState.currentExpandedPlanId.collectAsState()
    val playingTrackHref by sharedUiState.currentPlayingHref.collectAsState()
    val plan: ExtendedPlan? = planState.value
    // A missing plan or page list means no pages: zero days, an empty carousel and no chapters.
    val pages = plan?.pages.orEmpty()

    val listState = rememberLazyListState()
    val imageHeight = remember { mutableDpState(260) }
    // derivedStateOf changes only when the first list item, the cover header, scrolls fully out of
    // view or back in, so scrolling further does not recompose for every index.
    val showSolidTopBar = remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // selectedDay counts from 1: day 1 is pages[0]; day 0 or a day past the last page gives null,
    // which leaves no chapters and makes onPlayDay do nothing.
    val selectedPage = pages.getOrNull(selectedDay - 1)

    Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.neutral_bg_level1))) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            if (showInfo) {
                // Where the day layout's header gets onBackClick, the info header gets a lambda
                // that calls uiState.onShowInfo(false).
                item { with(PlanInfoItemContent(planState, imageHeight, showSolidTopBar, { uiState.onShowInfo(false) }, onShareClick)) { invoke() } }
                item { PlanInfoItemContent(uiState, planState) }
            } else {
                item { PlanDetailHeaderItem(planState, imageHeight, showSolidTopBar, onBackClick, onShareClick, uiState)(this) }
                item { PlanInfoItemContent(uiState, planState) }
                item {
                    // A day counts as playing only when media is playing, the player's expanded
                    // plan is this plan, and one of the selected day's tracks has the playing
                    // href. For example, with this plan playing a day 3 track while day 2 is
                    // shown, the result is false. The == true check turns a null page or track
                    // list into false.
                    DaySelector(
                        currentDay = selectedDay,
                        totalDays = pages.size,
                        isPlayingCurrentDay = isPlaying && playingPlanId == plan?.id &&
                            selectedPage?.tracks?.any { it.href == playingTrackHref } == true,
                        isMediaPlaying = isPlaying,
                        onPreviousDay = { uiState.onDaySelected(selectedDay - 1) },
                        onNextDay = { uiState.onDaySelected(selectedDay + 1) },
                        onPlayDay = { selectedPage?.tracks?.firstOrNull()?.href?.let { onChapterClick(it, false) } },
                        onPause = onPlayPause,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
                item {
                    LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp)) {
                        // One carousel item per page, each given the same selection and playback
                        // values as the day selector.
                        items(
                            count = pages.size,
                            contentType = NullContentType(pages),
                        ) { index -> DayCarouselItem(pages, selectedDay, uiState.onDaySelected, plan?.id, playingPlanId, playingTrackHref, isPlaying)(this, index) }
                    }
                }
                // Each track of the selected day gets its own list item; a tap on a track without
                // an href does nothing.
                selectedPage?.tracks.orEmpty().forEach { track ->
                    item {
                        TextButton(onClick = { track.href?.let { onChapterClick(it, false) } }, modifier = Modifier.fillMaxWidth()) {
                            // Joins the non-null parts with " • ": title "Day 1" with scripture
                            // "Genesis 1" shows "Day 1 • Genesis 1", and without a scripture only
                            // the title shows.
                            Text(listOfNotNull(track.title, track.scripture).joinToString(" • "), color = colorResource(R.color.neutral_text_high_contrast))
                        }
                    }
                }
            }
        }
        // Drawn after the LazyColumn in the Box, so it sits over the list; its back icon calls
        // onBackClick, even in the info layout.
        if (showSolidTopBar.value) {
            TopAppBar(
                title = { Text(plan?.title ?: "", color = colorResource(R.color.neutral_text_high_contrast), maxLines = 1) },
                navigationIcon = { PlanDetailNavigationIcon(onBackClick) },
                actions = { PlanDetailTopBarActions(planState, onShareClick, uiState)(this) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(R.color.neutral_bg_level1)),
            )
        }
        // An outside tap and Cancel both go to onDismissDialog; only Reset calls onReset.
        if (showResetDialog) {
            AlertDialog(
                onDismissRequest = uiState.onDismissDialog,
                confirmButton = { TextButton(onClick = uiState.onReset) { Text("Reset") } },
                dismissButton = { TextButton(onClick = uiState.onDismissDialog) { Text("Cancel") } },
                title = { Text(stringResource(R.string.bible_are_you_sure)) },
                text = { Text(stringResource(R.string.bible_are_you_sure_message)) },
            )
        }
    }
}

/**
 * Turns a whole number of dp into a MutableState<Dp>; for imageHeight, 260 becomes 260.dp.
 */
private fun mutableDpState(dp: Int) = androidx.compose.runtime.mutableStateOf(dp.dp)
