/*
 * Shows chapter numbers in a five-column grid, split into sections that each have a header the
 * user can open and close. ChapterScreen passes the view model's uiState to ChapterScreenContent,
 * which collects chapterList and screenTitle as state, so the grid and top bar redraw on every new
 * value. Tapping a header calls uiState.onExpandOrCollapseItems with that header's model, and
 * chapter cards are drawn only for models whose isOpen is true. Tapping a card passes that
 * chapter's trackHref to onItemClick, and the top bar's back icon calls onBack.
 */
package `is`.abide.ui.newimpl.bible.chapter

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ux.compose.theme.AppTheme

@Composable
fun ChapterScreen(
    viewModel: ChapterViewModel,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    // ChapterScreenContent needs only the state holder and the two callbacks, so it does not
    // depend on the view model type.
    ChapterScreenContent(
        uiState = viewModel.uiState,
        onBack = onBack,
        onItemClick = onItemClick,
    )
}

@Composable
fun ChapterScreenContent(
    uiState: ChapterUiState,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    // collectAsState subscribes while this composable is in the composition, and each new list
    // triggers a recomposition of the grid below.
    val chapters by uiState.chapterList.collectAsState()
    val title by uiState.screenTitle.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        color = AppTheme.colors.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = mainFontFamilly,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            painter = painterResource(id = `is`.abide.ux.R.drawable.ic_back),
                            contentDescription = null,
                            tint = AppTheme.colors.onSurface
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
        ) {
            // Entries may be null; the safe calls below skip a null entry without adding anything
            // to the grid. A model counts as a header only when it has a name and no chapter list.
            // A model that has both a name and chapters gets cards but no header.
            chapters.forEach { model ->
                if (model?.name != null && model.chapters == null) {
                    // A span of 5 equals the column count of GridCells.Fixed(5), so each header
                    // fills a whole row.
                    item(span = { GridItemSpan(5) }) {
                        // The check on the line above ensures name is non-null here. Tapping the
                        // header sends the same model object back to the state holder, which
                        // decides the new isOpen value.
                        CollapsableSection(title = model.name!!, expanded = model.isOpen) {
                            uiState.onExpandOrCollapseItems(model)
                        }
                    }
                }
                // Each chapter becomes its own one-cell grid item even while the section is
                // closed; such an item just draws nothing, because isOpen is checked inside the
                // item.
                model?.chapters?.let { chapters ->
                    items(
                        chapters,
                        span = { GridItemSpan(1) }
                    ) { chapter ->
                        if (model.isOpen) ChapterCard(
                            chapter.number,
                        ) { onItemClick(chapter.trackHref) }
                    }
                }
            }
        }
    }
}


/**
 * Shows a title as plain text at the start of a full-width row.
 */
@Composable
fun ChapterHeader(
    title: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(title)
    }
}


@Composable
fun CollapsableSection(
    title: String,
    expanded: Boolean,
    onAction: () -> Unit
) {

    // The arrow turns smoothly between 0 and 180 degrees, so it points down when closed and up
    // when open.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f, label = "")
    // The click handler sits on the whole column, so taps on the open banner toggle the section as
    // well as taps on the header row.
    Column(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .clickable { onAction() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(title)
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier.rotate(rotation)
            )
        }
        // When the section is open, a 180dp coloured banner appears under the header row and
        // repeats the title in large bold text.
        if (expanded) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(colorResource(id = R.color.bible_chapters)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    title,
                    color = colorResource(id = R.color.neutral_text_high_contrast_onDark),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamilly,
                )
            }
        }
    }
}

@Composable
fun ChapterCard(
    number: String,
    onItemClick: () -> Unit
) {

    // Each card's size comes from the full screen width, not from the width of the grid. The code
    // takes away 20dp (4dp times 5) and splits the rest into five equal parts. For example, a
    // 360dp wide screen gives (360 − 20) / 5 = 68dp for each square card.
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val padding = 4.dp * 5
    val availableWidth = screenWidth - padding
    val widthPerItem = availableWidth / 5

    Card(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.neutral_bg_level1)
        ),
        modifier = Modifier
            .padding(2.dp)
            .size(widthPerItem)
            .clickable { onItemClick() }
            .clip(RoundedCornerShape(0.2f)),
        border = BorderStroke(
            1.dp,
            colorResource(id = R.color.neutral_outline_low_contrast)
        )
    ) {
        // The chapter number is centred in the card both horizontally and vertically.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(number)
        }
    }
}
