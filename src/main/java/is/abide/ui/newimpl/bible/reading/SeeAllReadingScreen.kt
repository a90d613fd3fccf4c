/*
 * Renders a screen that lists reading plans: a top bar with a back button, a horizontal row of tab
 * chips, then a vertically scrolling stack of sections. The public composable hands only the view
 * model's uiState to a private content composable. That composable collects two state flows from
 * uiState, the response holding tabs and sections and the currently selected tab, and recomposes
 * when either emits. Chip taps go to uiState.onChangeTab, and the chip equal to the selected tab
 * is drawn with inverted colors. Each section is drawn by its style as a text header, a horizontal
 * tile row or a fixed-column grid, and tile taps pass the tile's content href to onBiblePlanCLick.
 */
package `is`.abide.ui.newimpl.bible.reading

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.repository.domainmodels.section.SectionStyles
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.composable.tiles.BibleLargeTile
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Screen listing all reading plans, grouped by tabs and sections.
 * @param viewModel view model
 */
@Composable
fun SeeAllReadingScreen(
    viewModel: SeeAllReadingViewModel,
    onBack: () -> Unit,
    onBiblePlanCLick: (url: String) -> Unit,
) {
    // Only uiState crosses into the content composable, so everything below reads state and
    // reports taps through uiState and the two callbacks, never through the view model.
    SeeAllReadingScreenContent(
        uiState = viewModel.uiState,
        onBack = onBack,
        onBiblePlanCLick = onBiblePlanCLick,
    )
}

/**
 * Both opt-ins are needed because the material Chip and the material3 TopAppBar are experimental
 * APIs.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun SeeAllReadingScreenContent(
    uiState: SeeAllReadingUiState,
    onBack: () -> Unit,
    onBiblePlanCLick: (url: String) -> Unit,
) {
    // The Scaffold's innerpadding is applied to the Column below, so the content starts under the
    // top bar instead of behind it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { onBack() }) {
                        // The title is an empty string, so the bar shows only this back icon,
                        // which calls onBack.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(id = R.color.neutral_bg_level1),
                    ),
            )
        },
    ) { innerpadding ->
        val bibleReadingData by uiState.seeAllResponse.collectAsState()
        // collectAsState without an initial value works only on StateFlow, so both values always
        // hold the flow's current value. Selection is decided by == against each tab item, so it
        // depends on that type's equality.
        val selectedTabData by uiState.selectedTab.collectAsState()

        // Remembered so the scroll position survives recomposition when a flow emits.
        val scrollState = rememberScrollState()

        // The background comes before both paddings so the color fills the whole area.
        // verticalScroll comes last, so the 16dp padding stays outside the scrolling content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.neutral_bg_level1))
                    .padding(innerpadding)
                    .padding(16.dp)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When the response, its tabs or their items are null, this row has no items and no
            // chips are shown.
            LazyRow(
                content = {
                    val rowItems = bibleReadingData?.tabs?.items
                    if (rowItems != null) {
                        items(rowItems.size) {
                            val item = rowItems[it]
                            // The chip's colors follow selectedTabData, not the tap itself, so a
                            // chip looks selected only once that flow emits the tapped item.
                            Chip(
                                onClick = { uiState.onChangeTab(item) },
                                colors =
                                    ChipDefaults.chipColors(
                                        backgroundColor =
                                            if (item == selectedTabData) {
                                                // The selected chip takes the inverse of the screen
                                                // background, so it stands out against
                                                // neutral_bg_level1.
                                                colorResource(
                                                    id = R.color.neutral_bg_level1_inverse,
                                                )
                                            } else {
                                                // Unselected chips match the screen background and
                                                // are set apart only by their border.
                                                colorResource(id = R.color.neutral_bg_level1)
                                            },
                                        contentColor =
                                            if (item == selectedTabData) {
                                                // The content color swaps with the background: a
                                                // selected chip draws its content in the screen's
                                                // background color.
                                                colorResource(
                                                    id = R.color.neutral_bg_level1,
                                                )
                                            } else {
                                                // Unselected content uses the high-contrast text
                                                // color on the plain background.
                                                colorResource(
                                                    id = R.color.neutral_text_high_contrast,
                                                )
                                            },
                                    ),
                                border =
                                    BorderStroke(
                                        1.dp,
                                        if (item == selectedTabData) {
                                            // The selected border has the same color as the
                                            // selected background, so it does not show as a
                                            // separate outline.
                                            colorResource(
                                                id = R.color.neutral_bg_level1_inverse,
                                            )
                                        } else {
                                            // Unselected chips get a low-contrast outline, which
                                            // is their only visible edge.
                                            colorResource(
                                                id = R.color.neutral_outline_low_contrast,
                                            )
                                        },
                                    ),
                            ) {
                                // The text sets its color explicitly with the same choice as
                                // contentColor, so both branches must be changed together to keep
                                // chip and label in step.
                                Text(
                                    text = item.title,
                                    color =
                                        if (item == selectedTabData) {
                                            colorResource(
                                                id = R.color.neutral_bg_level1,
                                            )
                                        } else {
                                            colorResource(
                                                id = R.color.neutral_text_high_contrast,
                                            )
                                        },
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mainFontFamilly,
                                )
                            }
                        }
                    }
                },
            )

            // Four grid columns on tablets and two otherwise; only the grid branch uses this.
            val columnCounte = if (AppTheme.isTablet()) 4 else 2

            // When this is null, nothing is drawn below the chips.
            val bibleSections = bibleReadingData?.sections?.items

            // Sections are composed all at once with forEach, not lazily, because they sit inside
            // the scrolling Column. Each section draws its own spacer and title before its tiles.
            bibleSections?.forEach { section ->

                // Landscape sections scroll horizontally; any other non-text style is shown as a grid.
                when {
                    // The style string is compared with each enum's value. A null style matches
                    // neither case and falls through to the grid branch.
                    section.style == SectionStyles.SECTION_TEXT.value -> {
                        // Plain text sections get a 20dp gap and a 16sp regular-weight title, and
                        // no tiles.
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = section.title ?: "",
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            color = colorResource(id = R.color.neutral_text_high_contrast),
                            fontSize = 16.sp,
                            fontFamily = mainFontFamilly,
                            lineHeight = 19.sp,
                        )
                    }

                    // Landscape sections get a 10dp gap and a 19sp medium-weight title, then a
                    // horizontal row of tiles.
                    section.style == SectionStyles.SECTION_TILES_LAND_SCAPE.value -> {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = section.title ?: "",
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            color = colorResource(id = R.color.neutral_text_high_contrast),
                            fontSize = 19.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mainFontFamilly,
                            lineHeight = 23.sp,
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        // A horizontally scrolling LazyRow can sit inside the vertically scrolling
                        // Column because the two scroll on different axes.
                        LazyRow(
                            content = {
                                section.tiles?.items?.let {
                                    // When tiles or their items are null, the title is still shown
                                    // above an empty row.
                                    items(it.size) { tileIt ->
                                        val tile = it[tileIt]

                                        // The days label is built from tile.size; for example,
                                        // size 30 gives "30 Days". A null title or cover URL
                                        // becomes an empty string, and tiles in this row are 170dp
                                        // by 260dp.
                                        BibleLargeTile(
                                            description = null,
                                            name = tile.title ?: "",
                                            imageUrl = tile.coverImageUrl ?: "",
                                            days = "${tile.size} Days",
                                            imageWith = 170.dp,
                                            imageHeight = 260.dp,
                                            progress = tile.progress,
                                        ) {
                                            // The click is forwarded only when both content and
                                            // href are non-null; otherwise tapping the tile does
                                            // nothing.
                                            tile.content?.href?.let { onBiblePlanCLick(it) }
                                        }
                                    }
                                }
                            },
                        )
                    }

                    else -> {
                        // Every section that is neither text nor landscape, including one with an
                        // unrecognised or null style, is drawn as a grid.
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = section.title ?: "",
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            color = colorResource(id = R.color.neutral_text_high_contrast),
                            fontSize = 19.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mainFontFamilly,
                            lineHeight = 23.sp,
                        )
                        // A 5dp gap separates the title from the grid, as in the landscape branch.
                        Spacer(modifier = Modifier.height(5.dp))
                        // A vertically scrolling lazy grid inside a vertical scroll needs a
                        // bounded height, so heightIn caps it at the screen height. A taller grid
                        // scrolls inside that cap. For example, 10 tiles take 5 rows on a phone
                        // and 3 rows on a tablet.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(columnCounte),
                            modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
                            content = {
                                section.tiles?.items?.let {
                                    // A null tile list leaves an empty grid under the section
                                    // title.
                                    items(it.size) { tileIt ->
                                        val tile = it[tileIt]

                                        // Grid tiles use a smaller 110dp by 166dp image so that
                                        // two or four fit across a row.
                                        BibleLargeTile(
                                            description = null,
                                            name = tile.title ?: "",
                                            imageUrl = tile.coverImageUrl ?: "",
                                            days = "${tile.size} Days",
                                            imageWith = 110.dp,
                                            imageHeight = 166.dp,
                                            progress = tile.progress,
                                        ) {
                                            // The same null checks apply as in the landscape row,
                                            // so a tile without an href ignores taps.
                                            tile.content?.href?.let { onBiblePlanCLick(it) }
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}
