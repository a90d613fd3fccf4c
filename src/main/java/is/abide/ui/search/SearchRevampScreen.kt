/*
 * Builds a search screen from a SearchUiState whose streams are StateFlows, collected with
 * collectAsState so every emission recomposes the screen. Input goes back only through the state's
 * callbacks. A top bar and query field sit above a filter-chip row, shown only when there are
 * results, and a lazy result list. Three local flags pick which of three modal sheets is open, and
 * all three share one sheet state and one coroutine scope. ChipText, SearchItem,
 * capitalizeFirstLetterOfFirstPart and CategoryChip format chip labels, draw result rows, tidy
 * metadata text and style filter chips.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import `is`.abide.R
import `is`.abide.repository.api.model.search.SearchItem
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Stateless entry point: everything shown comes from uiState, and the only outside effects are the
 * four callbacks passed in, with onItemClick and showSubscriptionScreen handed on to the result
 * list builder.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchRevampScreen(
    uiState: SearchUiState,
    onBack: () -> Unit,
    showSubscriptionScreen: () -> Unit,
    onItemClick: ((item: SearchItem) -> Unit)
) {
    // Each value is a Compose State, so reading .value during composition subscribes this function
    // to that flow.
    val query = uiState.query.collectAsState()
    val searchResult = uiState.searchResult.collectAsState()
    val isPremium = uiState.isPremiumFlow.collectAsState()

    val categories = uiState.categories.collectAsState()
    val narrators = uiState.narrators.collectAsState()

    val selectedCategories = uiState.selectedCategories.collectAsState()
    val selectedNarrators = uiState.selectedNarrators.collectAsState()

    val premiumFilters = uiState.premiumFilters.collectAsState()
    val selectedPremiumFilters = uiState.selectedPremiumFilters.collectAsState()

    val keyboardController = LocalSoftwareKeyboardController.current
    val recentSearch = uiState.recentSearch.collectAsState()
    val showSuggestionArea = uiState.showSuggestionArea.collectAsState()
    val trending = uiState.trending.collectAsState()
    val scope = rememberCoroutineScope()
    val showEmptyState = uiState.showEmptyState.collectAsState()
    val filterFlow = uiState.filterFlow.collectAsState()
    // The sheet flags live only in this composition through remember, not rememberSaveable, so an
    // open sheet is closed again after a configuration change.
    val showCategoriesBottomSheet = remember { mutableStateOf(false) }
    val showNarratorsBottomSheet = remember { mutableStateOf(false) }
    val showAllBottomSheet = remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // A single sheet state serves the narrator, category and premium sheets; skipPartiallyExpanded
    // makes each one open straight to full height instead of stopping halfway.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    Scaffold(
        topBar = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {
                IconButton(
                    onClick = { onBack() },
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }

                Text(
                    text = stringResource(R.string.search),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            }
        }
    ) {
        Column(modifier = Modifier.padding(it)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                // The field is controlled: it shows query.value, and typing only calls
                // uiState.onQueryChange, so typed text appears only once that callback updates the
                // query flow.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = uiState.onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.search),
                            fontFamily = mainFontFamilly
                        )
                    },
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Search, contentDescription = null)
                    },
                    trailingIcon = {
                        SearchClearButton(query, uiState)()
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = SearchImeAction(keyboardController, uiState)
                    ),
                    singleLine = true,
                    maxLines = 1,
                    minLines = 1,
                    shape = RoundedCornerShape(50.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(id = R.color.primary_action_base),
                        unfocusedBorderColor = colorResource(id = R.color.neutral_text_low_contrast)
                    )
                )
            }

            // The chip row gets the sheet flags and the shared sheet state, so tapping a chip can
            // open one of the sheets below; it is hidden while searchResult is empty.
            if (searchResult.value.isNotEmpty()) {
                LazyRow(
                    content = SearchRevampLazyRowContent(
                        premiumFilters = premiumFilters,
                        selectedPremiumFilter = selectedPremiumFilters,
                        coroutineScope = scope,
                        bottomSheetState = bottomSheetState,
                        uiState = uiState,
                        showCategoriesBottomSheet = showCategoriesBottomSheet,
                        showNarratorsBottomSheet = showNarratorsBottomSheet,
                        showAllBottomSheet = showAllBottomSheet,
                        selectedCategories = selectedCategories,
                        selectedNarrator = selectedNarrators
                    )
                )
            }

            // State objects, not plain values, are passed to the list builder, so it reads the
            // current values itself when the list content is built.
            LazyColumn(
                content = SearchRevampLazyContent(
                    trending = trending,
                    recentSearchItems = recentSearch,
                    showNoResult = showEmptyState,
                    query = query,
                    showSuggestionArea = showSuggestionArea,
                    uiState = uiState,
                    filtersFlow = filterFlow,
                    isPremium = isPremium,
                    focusManager = focusManager,
                    keyboardController = keyboardController,
                    showSubscriptionScreen = showSubscriptionScreen,
                    onItemClick = onItemClick
                )
            )

            // On dismiss, hide() suspends until the closing animation ends, so the flag is cleared
            // and onOpenNarrator(false) called only afterwards; clearing the flag first would
            // remove the sheet mid-animation.
            if (showNarratorsBottomSheet.value) {
                CategoryBottomSheet(
                    categories = narrators.value,
                    title = stringResource(R.string.search_chip_narrator),
                    state = bottomSheetState,
                    clearAll = ClearNarratorAction(uiState),
                    onDismiss = {
                        scope.launch { bottomSheetState.hide(); showNarratorsBottomSheet.value = false; uiState.onOpenNarrator(false) }
                    },
                    onCheckItemChanged = uiState.onSelectNarrator
                )
            }

            // Same sequence as the narrator sheet, but clearAll and item toggles go straight to
            // the state's category callbacks rather than through a wrapper.
            if (showCategoriesBottomSheet.value) {
                CategoryBottomSheet(
                    categories = categories.value,
                    title = stringResource(R.string.search_chip_category),
                    state = bottomSheetState,
                    clearAll = uiState.onClearCategories,
                    onDismiss = {
                        scope.launch { bottomSheetState.hide(); showCategoriesBottomSheet.value = false; uiState.onOpenCategories(false) }
                    },
                    onCheckItemChanged = uiState.onSelectCategory
                )
            }

            // The premium filters are shown with the same sheet composable as categories; the
            // dismiss handler is built from the same scope, sheet state and flag that the other
            // sheets use inline.
            if (showAllBottomSheet.value) {
                CategoryBottomSheet(
                    categories = premiumFilters.value,
                    title = stringResource(R.string.search_chip_all),
                    state = bottomSheetState,
                    clearAll = ClearPremiumAction(uiState),
                    onDismiss = HideAllSheetAction(scope, bottomSheetState, uiState, showAllBottomSheet),
                    onCheckItemChanged = SelectPremiumFilterAction(uiState)
                )
            }
        }
    }
}


/**
 * Label for a filter chip, where defaultString is a string resource id. For ["Calm"] it shows
 * "Calm"; for [""] or an empty list it shows the default text; for ["a","b","c"] it shows the
 * default text followed by " (3)".
 */
@Composable
internal fun ChipText(items: List<String>, defaultString : Int) {
    // Only one selection shows its own text; more than one shows a count instead, so the label
    // stays short.
    val chipText = if (items.size == 1) {
        if (items.firstOrNull()?.isNotEmpty() == true) {
            items.firstOrNull() ?: ""
        } else {
            stringResource(defaultString)
        }
    } else if (items.size > 1) {
        stringResource(defaultString) + " (${items.size})"
    }
    else {
        stringResource(defaultString)
    }

    Text(
        text = chipText,
        fontFamily = mainFontFamilly
    )
}

/**
 * One result row: a 64 dp cropped thumbnail on the left and a title with tidied metadata on the
 * right; tapping anywhere on the row passes the item to onClick.
 */
@Composable
internal fun SearchItem(item: SearchItem, isPremium: Boolean, onClick: ((item: SearchItem) -> Unit)) {
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onClick(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Card {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopEnd
            ) {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = "",
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Crop
                )
                // The lock icon is drawn over the top-end corner only when the item is premium and
                // the user is not, so premium users never see it.
                if (item.isPremium && !isPremium) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = "Locked content",
                        modifier = Modifier
                            .size(28.dp)
                            .padding(4.dp)
                    )
                }
            }
        }

        // weight(1f) gives the text column all the width left after the thumbnail, so long titles
        // wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                color = colorResource(id = R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = mainFontFamilly
            )
            // Metadata is formatted before display, for example "sleep•10 min" becomes "Sleep • 10
            // min".
            Text(
                text = capitalizeFirstLetterOfFirstPart(item.metaData),
                color = colorResource(id = R.color.neutral_text_low_contrast),
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = mainFontFamilly
            )
        }

    }
}

// Capitalizes the first "•"-separated part and joins the remaining parts after it with " • ".
fun capitalizeFirstLetterOfFirstPart(text: String): String {
    // Example: "meditation•10 min • Sleep" splits into ["meditation", "10 min ", " Sleep"], and
    // each part is trimmed, giving "Meditation • 10 min • Sleep"; a string with no "•" is a single
    // part, so "sleep" becomes "Sleep".
    val parts = text.split("•")
    if (parts.isNotEmpty()) {
        var firstPart = parts[0].trim()

        if (firstPart.isNotEmpty()) {
            // Only a lowercase first character is changed, using titlecase; a leading digit or
            // capital, as in "10 min" or "Sleep", is left unchanged.
            firstPart = firstPart.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
        }

        // The first part is followed by " • " only when other parts exist.
        return (listOf(firstPart) + parts.drop(1).map { it.trim() }).joinToString(" • ")
    }

    return text
}

/**
 * Filter chip with colours chosen by selection state and theme; onClick and the label content come
 * from the caller, so the chip itself holds no selection state.
 */
@Composable
fun CategoryChip(
    isSelected: Boolean = false,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Selected chips use neutral_action_base in a light theme and neutral_bg_variant in a dark
    // theme; unselected chips use neutral_bg_level1 in either theme.
    val containerColor = if (isSelected && AppTheme.colors.isLight()) {
        colorResource(id = R.color.neutral_action_base)
    } else if (isSelected && !AppTheme.colors.isLight()) {
        colorResource(id = R.color.neutral_bg_variant)
    } else {
        colorResource(id = R.color.neutral_bg_level1)
    }

    // The label turns white when selected so it stays readable against the darker selected
    // background.
    val labelColor = if (isSelected) {
        colorResource(id = R.color.white)
    } else {
        colorResource(id = R.color.neutral_text_high_contrast)
    }
    // The 8 dp padding is outside the chip and spaces neighbouring chips apart; the 1 dp border
    // keeps the same colour whether or not the chip is selected.
    AssistChip(
        modifier = Modifier.padding(8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = containerColor,
            labelColor = labelColor,
            leadingIconContentColor = MaterialTheme.colorScheme.onSurface,
            trailingIconContentColor = MaterialTheme.colorScheme.onSurface
        ),
        border = AssistChipDefaults.assistChipBorder(enabled = true,
            borderColor = colorResource(id = R.color.neutral_outline_low_contrast),
            borderWidth = 1.dp
        ),
        onClick = onClick,
        label = {
            content()
        }
    )
}
