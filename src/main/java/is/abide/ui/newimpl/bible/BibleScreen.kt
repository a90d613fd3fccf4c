/*
 * Renders the Bible tab as one vertical scrolling list: a search icon row, a title, one horizontal
 * section per server-provided section, and a closing item. BibleScreen only unwraps the view
 * model's uiState and passes it, with the callbacks, to BibleScreenContent. BibleScreenContent
 * collects the sections flow and the title flow as Compose state, so the list recomposes whenever
 * either one emits. Each section's style string picks its tile layout: square or half-title tiles
 * through HorizontalBibleItem, large plan tiles in a row, or stacked action tiles. No click is
 * handled here; each tile passes its href, title or analytics name to the matching callback.
 */
package `is`.abide.ui.newimpl.bible

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import `is`.abide.R
import `is`.abide.api.model.bible.BibleTile
import `is`.abide.repository.domainmodels.section.SectionStyles
import `is`.abide.ui.composable.screen.HorizontalSection
import `is`.abide.ui.composable.screen.ScreenTitleComposable
import `is`.abide.ui.composable.tiles.ActionTile
import `is`.abide.ui.composable.tiles.BibleHalfTitleTile
import `is`.abide.ui.composable.tiles.BibleLargeTile
import `is`.abide.ui.composable.tiles.BibleSquareTile
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.utils.DateUtils

/**
 * Passes uiState down unchanged; the flows inside it are collected by BibleScreenContent, not
 * here.
 */
@Composable
fun BibleScreen(
    viewModel: BibleViewModel,
    openPlayer: (String, String) -> Unit,
    onSeeAll: (String, String) -> Unit,
    onActionClicked: (String) -> Unit,
    onSeeAllPlans:(String)->Unit,
    onBiblePlanClick: (String) -> Unit,
    onSearch:()->Unit
) {
    BibleScreenContent(
        viewModel.uiState,
        openPlayer,
        onSeeAll,onActionClicked,onSeeAllPlans,onBiblePlanClick,onSearch
    )
}

@Composable
fun BibleScreenContent(
    bibleUiState: BibleUiState,
    openPlayer: (String, String) -> Unit,
    onSeeAll: (String, String) -> Unit,
    onActionClicked: (String) -> Unit,
    onSeeAllPlans:(String)->Unit,
    onBiblePlanClick: (String) -> Unit,
    onSearch:()->Unit,
    ) {
    // The response can be null before the first emission; then bibleSectionList is null and only
    // the search row, the title and LastSection are drawn.
    val response by bibleUiState.sectionsFlow.collectAsState()
    val bibleSectionList = response?.items

    val bibleTitleSection by bibleUiState.titleFlow.collectAsState()
    // The 16dp start and 4dp end padding apply to every item in the list, so the inner rows add
    // their own end padding on top of it.
    LazyColumn(
        contentPadding = PaddingValues(start = 16.dp, end = 4.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.neutral_bg_level1))
    ) {
        item {
            // The search icon sits at the top right, 38dp down, as its own list item, so it
            // scrolls away with the content.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp, top = 38.dp),horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_search),
                    tint= colorResource(id = R.color.neutral_text_high_contrast),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { onSearch() }
                    )
            }
        }
        item {
            ScreenTitleComposable(
                bibleTitleSection, modifier = Modifier.padding(end = 8.dp, bottom = 16.dp)
            )
        }
        // Every section takes an index in items(size). A section whose tiles or tile items are
        // null or empty still takes an index but draws nothing.
        bibleSectionList?.let { sectionList ->
            items(sectionList.size) { i ->
                val sectionItem = sectionList[i]
                sectionItem.tiles?.items?.let { tiles ->
                    if (tiles.isNotEmpty()) {
                        // See All shows only when the seeAll href is non-null and non-empty. A
                        // missing title becomes an empty string.
                        HorizontalSection(title = sectionItem.title ?: "",
                            showSeeAll = sectionItem.seeAll?.href?.isNotEmpty() == true,
                            onSeeAll = {
                                val seeAllHref = sectionItem.seeAll?.href
                                // Prayer sections open the generic see-all list, everything else the plans list
                                if (sectionItem.seeAll?.resourceType == "application/gp.prayers")
                                onSeeAll(seeAllHref?:"",sectionItem.title?:"")
                                else
                                    onSeeAllPlans(seeAllHref?:"")
                            }) {
                            // The when has no else branch, so a style that matches none of the
                            // three SectionStyles values draws the section header with an empty
                            // body.
                            sectionItem.tiles?.let { sectionTiles ->
                                when (sectionItem.style) {
                                    // Each tile click sends the tile's href along with the
                                    // section's analyticsName, or an empty string when the
                                    // analyticsName is missing.
                                    SectionStyles.SECTION_HORIZONTAL_TILES.value ->
                                        HorizontalBibleItem(
                                            onclick = {
                                                openPlayer(
                                                    it,
                                                    sectionItem.analyticsName?:""
                                                )
                                            }, items = sectionTiles.items
                                        )

                                    // The days label is built from item.size, so a size of 30
                                    // gives "30 Days". A tap does nothing when content or href is
                                    // null, while the other styles send an empty string in that
                                    // case.
                                    SectionStyles.SECTION_TILES_LAND_SCAPE.value ->
                                        LazyRow(
                                            contentPadding = PaddingValues(end = 8.dp),
                                        ) {
                                            items(sectionTiles.items.size) {
                                                sectionTiles.items[it].let { item ->
                                                    BibleLargeTile(
                                                        description = null,
                                                        name = item.title?:"",
                                                        imageUrl = item.coverImageUrl?:"",
                                                        days = "${item.size} Days",
                                                        progress = item.progress,
                                                        onClick = { item.content?.href?.let{url->
                                                            onBiblePlanClick(url)
                                                        } }
                                                    )
                                                }
                                            }
                                        }

                                    // Action tiles are placed one after another in the section
                                    // body rather than in a lazy row, so all of them compose at
                                    // once.
                                    SectionStyles.SECTION_TILE_ACTION.value -> {
                                        for (item
                                        in sectionTiles.items
                                        ) {
                                            ActionTile(
                                                item.title?:"",
                                                item.description?:"",
                                                item.clickText?:""
                                            ) {
                                                    // A null content or href sends an empty string to
                                                    // onActionClicked.
                                                    onActionClicked(item.content?.href ?: "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // LastSection is always the final list item, even when no sections have loaded.
        item {
            LastSection()
        }
    }

}

/**
 * Lays the tiles out in a lazy row. Only the tile at index 0 can become the larger "Today's Bible
 * Reading" tile, and only when DateUtils reports its featuredAt as today. For example, if today's
 * reading is at index 0, the row shows one half-title tile followed by squares; if it is at index
 * 1, it is drawn as a square.
 */
@Composable
fun HorizontalBibleItem(
    items: List<BibleTile>,
    onclick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(modifier) {
        items(items.size) {
            val bible = items[it]
            // A null featuredAt makes the let return null, and null == true is false, so the
            // square branch is used.
            if (it == 0 && bible.featuredAt?.let { text ->
                    DateUtils().isToday(text)
                } == true) {
                BibleHalfTitleTile(
                    title = "Today's Bible Reading",
                    description = DateUtils().getDayNameFromText(bible.featuredAt),
                    name = bible.title ?: "",
                    imageUrl = bible.coverImageUrl ?: "",
                    onClick = { onclick(bible.content?.href ?: "") }
                )
            } else {
                // The square tile shows the day name derived from featuredAt when that value is
                // present, and no description otherwise. Progress is passed through as it is.
                BibleSquareTile(
                    description =  bible.featuredAt?.let {  DateUtils().getDayNameFromText(it)},
                    name = bible.title ?: "",
                    imageUrl = bible.coverImageUrl ?: "", progress = bible.progress,
                    onClick = { onclick(bible.content?.href ?: "") }
                )
            }
        }
    }
}
