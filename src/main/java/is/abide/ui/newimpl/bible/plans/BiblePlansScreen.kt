/*
 * Renders a filterable grid of Bible reading plans, with a top bar, plan-type chips and a bottom
 * sheet for length or book filters. The public entry point first updates the shared mini player
 * state, then hands the view model's uiState to a stateless content composable. All data arrives
 * as StateFlows on BiblePlansUiState, and every user action goes back through lambdas on that same
 * object, so these composables keep no filter state of their own. Opening the sheet takes two
 * calls in order: set the filter mode, then set visibility to true. Every way of closing it ends
 * in onFilterVisibilityChanged(false).
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import `is`.abide.R
import `is`.abide.api.model.bible.plans.PlanItem
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Entry point: it adjusts the mini player for this screen and then delegates all drawing. The
 * two-string onBiblePlanClick callback is passed down unchanged to each grid item.
 */
@Composable
fun BiblePlansScreen(
    viewModel: BiblePlansViewModel,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onBiblePlanClick: (String, String) -> Unit,
) {
    // Smart MiniPlayer padding control - show miniplayer screen when playing (but not expanded)
    val miPlayerViewModel: UiPlayerViewModel = viewModel()
    // This call sits in the composable body rather than in an effect, so it runs on every
    // composition of this function, not once per visit to the screen.
    miPlayerViewModel.reduceMiPlayerPadding() // Ensure miniplayer padding is reduced for this screen
    // Both player flows are collected as state, so a change in either one recomposes this function
    // and feeds the effect keys below.
    val isPlaying by miPlayerViewModel.isPlaying().collectAsState()
    val expandedPlanId by miPlayerViewModel.uiState.currentExpandedPlanId.collectAsState()
    // Keyed on both values, the effect restarts and checks again whenever playback or the expanded
    // plan changes. It only ever shows the mini player screen and never hides it. Example:
    // isPlaying true with expandedPlanId null or "" shows it, while expandedPlanId "p1" skips the
    // call.
    LaunchedEffect(isPlaying, expandedPlanId) {
        if (isPlaying && expandedPlanId.isNullOrEmpty()) {
            // Miniplayer is playing and fullplayer is not shown -> show miniplayer screen
            miPlayerViewModel.showMiniPlayerScreen()
        }
    }
    // Only the uiState holder is passed down, so nothing below this point touches the view model
    // directly.
    BiblePlansScreenContent(
        viewModel.uiState,
        onBack = onBack,
        onSearch = onSearch,
        onBiblePlanClick = onBiblePlanClick,
    )
}

/**
 * Stateless renderer: it reads the filtered plans, the filter state and the loading flag from
 * uiState flows, and sends every action back through uiState's lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BiblePlansScreenContent(
    uiState: BiblePlansUiState,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onBiblePlanClick: (String, String) -> Unit,
) {
    // The list is drawn as delivered. Filtering by plan type, length or book happens outside these
    // composables.
    val filteredPlans by uiState.filteredItemsFlow.collectAsState()
    val filterState by uiState.filterStateFlow.collectAsState()
    val isLoading by uiState.isLoadingFlow.collectAsState()

    // Main scaffold with filter content
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Main content scaffold
        Scaffold(
            topBar = {
                CenterAlignedTopAppBar(
                    title = { Text("Bible Plans") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    actions = {
                        IconButton(onClick = onSearch) {
                            Icon(Icons.Filled.Search, contentDescription = "Search")
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = colorResource(R.color.neutral_bg_level1)
                    )
                )
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.neutral_bg_level1))
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Filter chips row
                FilterControlsRow(
                    filterState = filterState,
                    onPlanTypeChanged = uiState.onPlanTypeChanged,
                    onFilterModeChanged = uiState.onFilterModeChanged,
                    onFilterVisibilityChanged = uiState.onFilterVisibilityChanged
                )

                // While loading, the spinner fills the space the grid would use. The filter chips
                // above stay on screen and can still be tapped.
                if (isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = colorResource(R.color.neutral_action_base))
                    }
                } else {
                    // These flows are collected only inside the non-loading branch, so they are
                    // subscribed only while the grid is in composition and are dropped whenever
                    // loading starts again.
                    val currentPlayingPlan by uiState.currentPlayingPlanFlow.collectAsState()
                    val currentPlayingTrackInfo by uiState.currentPlayingTrackInfoFlow.collectAsState()

                    // The grid takes the playing plan and its track info alongside the filtered
                    // list. Both may be null when nothing is playing.
                    BiblePlansGrid(
                        plans = filteredPlans,
                        currentPlayingPlan = currentPlayingPlan,
                        currentPlayingTrackInfo = currentPlayingTrackInfo,
                        onBiblePlanClick = onBiblePlanClick
                    )
                }
            }
        }

        // Filter bottom sheet overlay
        if (filterState.isFilterVisible) {
            // The sheet is declared after the Scaffold inside the same Box, so it composes above
            // the main content. It leaves composition entirely once isFilterVisible turns false.
            FilterBottomSheet(
                filterState = filterState,
                onLengthToggled = uiState.onLengthToggled,
                onBookToggled = uiState.onBookToggled,
                onClearFilters = uiState.onClearFilters,
                onClose = { uiState.onFilterVisibilityChanged(false) },
            )
        }
    }
}

/**
 * The All and Latest highlights each test planType equality, so at most one of them looks selected
 * at a time. The Length chip's highlight depends only on selectedLengths being non-empty, whatever
 * the plan type. Its click sets FilterMode.LENGTH before making the sheet visible, so the sheet's
 * first composition already shows the Length title and list.
 */
@Composable
private fun FilterControlsRow(
    filterState: BiblePlansFilterState,
    onPlanTypeChanged: (PlanType) -> Unit,
    onFilterModeChanged: (FilterMode) -> Unit,
    onFilterVisibilityChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // "All" chip
        AssistChip(
            onClick = { onPlanTypeChanged(PlanType.ALL) },
            label = { Text("All", fontSize = 16.sp, fontWeight = FontWeight.Bold) },
            colors = AssistChipDefaults.assistChipColors(
                containerColor = if (filterState.planType == PlanType.ALL) {
                    // A selected chip switches to the inverse background and inverse text so the
                    // active choice reads as filled. An unselected chip uses the page background
                    // with only the outline.
                    colorResource(R.color.neutral_bg_level1_inverse)
                } else colorResource(R.color.neutral_bg_level1),
                labelColor = if (filterState.planType == PlanType.ALL) {
                    colorResource(R.color.neutral_text_high_contrast_inverse)
                } else colorResource(R.color.neutral_text_high_contrast)
            ),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, colorResource(R.color.outline_color))
        )

        // "Latest" chip
        AssistChip(
            onClick = { onPlanTypeChanged(PlanType.LATEST) },
            label = { Text("Latest", fontSize = 16.sp, fontWeight = FontWeight.Bold) },
            colors = AssistChipDefaults.assistChipColors(
                containerColor = if (filterState.planType == PlanType.LATEST) {
                    colorResource(R.color.neutral_bg_level1_inverse)
                } else colorResource(R.color.neutral_bg_level1),
                labelColor = if (filterState.planType == PlanType.LATEST) {
                    colorResource(R.color.neutral_text_high_contrast_inverse)
                } else colorResource(R.color.neutral_text_high_contrast)
            ),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, colorResource(R.color.outline_color))
        )

        // "Length" filter chip
        AssistChip(
            onClick = {
                onFilterModeChanged(FilterMode.LENGTH)
                onFilterVisibilityChanged(true)
            },
            label = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This label uses a typography style rather than the fixed 16sp bold of the
                    // other two chips, and it shares its Row with the chevron icon.
                    Text("Length", style = AppTypography.bodyMediumStrong)
                    // The chevron tint follows the same selectedLengths check as the label, so it
                    // stays readable on the inverse background when a length is selected.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_chevron_down),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (filterState.selectedLengths.isNotEmpty()) {
                            colorResource(R.color.neutral_text_high_contrast_inverse)
                        } else colorResource(R.color.neutral_text_high_contrast)
                    )
                }
            },
            colors = AssistChipDefaults.assistChipColors(
                containerColor = if (filterState.selectedLengths.isNotEmpty()) {
                    colorResource(R.color.neutral_bg_level1_inverse)
                } else colorResource(R.color.neutral_bg_level1),
                labelColor = if (filterState.selectedLengths.isNotEmpty()) {
                    colorResource(R.color.neutral_text_high_contrast_inverse)
                } else colorResource(R.color.neutral_text_high_contrast)
            ),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, colorResource(R.color.outline_color))
        )
    }
}

/**
 * Lays out the already-filtered plans in list order. Each item receives the currently playing plan
 * for comparison.
 */
@Composable
private fun BiblePlansGrid(
    plans: List<PlanItem>,
    currentPlayingPlan: PlanItem?,
    currentPlayingTrackInfo: PlayingTrackInfo?,
    onBiblePlanClick: (String, String) -> Unit
) {
    // 4.takeIf { AppTheme.isTablet } yields 4 on tablets and null otherwise, which the elvis turns
    // into 2. For example, a phone with 5 plans fills rows of 2, 2 and 1.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4.takeIf { AppTheme.isTablet } ?: 2),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is supplied, so grid items are identified by their position in plans.
        items(plans.size) { index ->
            BiblePlansGridItem(
                items = plans,
                currentPlayingPlan = currentPlayingPlan,
                onBiblePlanClick = onBiblePlanClick
            )(this, index)
        }
    }
}

/**
 * Bottom sheet whose title and list both follow filterMode. Selection changes go through toggle
 * callbacks, so this composable never edits the selected sets itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FilterBottomSheet(
    filterState: BiblePlansFilterState,
    onLengthToggled: (Length) -> Unit,
    onBookToggled: (String) -> Unit,
    onClearFilters: () -> Unit,
    onClose: () -> Unit,
) {
    // A swipe-down or scrim tap reaches onClose, the same callback as the ✕ button.
    // skipPartiallyExpanded = false allows a half-open resting state. The sheet state is
    // remembered inside this function, so it starts fresh each time the sheet re-enters
    // composition.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
        containerColor = colorResource(R.color.neutral_bg_level1),
        contentColor = colorResource(R.color.neutral_text_high_contrast)
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The when over filterMode is exhaustive, so adding a FilterMode value forces a
                // new branch both here and in the list below.
                Text(
                    text = when (filterState.filterMode) {
                        FilterMode.LENGTH -> "Length"
                        FilterMode.BOOK -> "Book"
                    },
                    color = colorResource(R.color.neutral_text_high_contrast),
                    style = AppTypography.headerMedium
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clearing is fully delegated to onClearFilters. This button does not close
                    // the sheet itself.
                    TextButton(
                        onClick = onClearFilters,
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = colorResource(R.color.neutral_text_high_contrast)
                        )
                    ) {
                        Text(
                            text = "Clear",
                            style = AppTypography.bodyMediumStrong,
                            color = colorResource(R.color.neutral_text_high_contrast)
                        )
                    }

                    // The ✕ glyph is plain text inside an IconButton. It closes through the same
                    // onClose as a dismiss gesture.
                    IconButton(onClick = onClose) {
                        Text(
                            text = "✕",
                            style = AppTypography.bodyLarge,
                            color = colorResource(R.color.neutral_text_high_contrast),
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The list is capped at 300dp, so longer lists scroll inside the sheet instead of
            // stretching it.
            LazyColumn(
                modifier = Modifier.heightIn(max = 300.dp), // Limit height
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                when (filterState.filterMode) {
                    FilterMode.LENGTH -> {
                        // Lengths come from the fixed Length.allLengths list. A row is checked
                        // when its length is in selectedLengths, and a tap hands the length to
                        // onLengthToggled, which decides whether to add or remove it.
                        items(Length.allLengths) { length ->
                            FilterItem(
                                text = length.displayName,
                                isSelected = length in filterState.selectedLengths,
                                onClick = { onLengthToggled(length) }
                            )
                        }
                    }

                    FilterMode.BOOK -> {
                        // Books are selected by title, so two entries with the same title would
                        // tick together.
                        // An empty availableBooks leaves only the title and the Clear and ✕
                        // controls.
                        items(filterState.availableBooks.size, itemContent = bookFilterItemContent(filterState.availableBooks, filterState, onBookToggled))
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * One filter row. The whole row is tappable through the clickable extension imported from the
 * streak dashboard package, not through Compose foundation's clickable.
 */
@Composable
internal fun FilterItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text all the width left after the spacer and the 20dp box. This
        // pins the checkbox to the right edge, and a long name wraps instead of pushing the box
        // off screen.
        Text(
            text = text,
            color = colorResource(R.color.neutral_text_high_contrast),
            style = AppTypography.bodyMedium,
            modifier = Modifier.weight(1f)
        )
        // The fixed 12dp spacer keeps the text from touching the checkbox even when the text wraps
        // to the full available width.
        Spacer(modifier = Modifier.width(12.dp))

        // Custom rounded-square checkbox
        Box(
            modifier = Modifier
                .size(20.dp)
                .background(
                    color = if (isSelected) colorResource(R.color.primary_action_base)
                    else colorResource(R.color.neutral_bg_level1),
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.outline_color),
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The background modifier comes before the border and both use the same 4dp shape, so
            // the outline is drawn over the fill. The checkmark is drawn only when selected,
            // leaving an unselected box as an empty outline.
            if (isSelected) {
                Text(
                    text = "✓",
                    color = colorResource(R.color.white),
                    style = AppTypography.bodySmall
                )
            }
        }
    }
}
