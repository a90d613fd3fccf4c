/*
 * Shows a screen for choosing the playlist that the current player track is added to: a search
 * field, the user's non-curated playlists, and one extra row that depends on premium status.
 * Playlists and the premium flag come from flows on PlaylistListUiState, and the selected playlist
 * comes from UiPlayerViewModel. All three are collected as Compose state, so any new emission
 * recomposes the list. Filtering is done locally on each recomposition. PlayListItem draws one
 * playlist row with its cover, title and added-or-not icon, and NewPlayListItem draws the
 * create-new row. Cancel, done, create and item clicks are all passed up to the caller through the
 * lambdas.
 */
package `is`.abide.player.playlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.api.model.playlist.isCurated
import `is`.abide.player.playlist.PlaylistComposableSingletons.AddToFromPlayerPlayListListScreenKt.addToPlaylistTitle
import `is`.abide.player.playlist.PlaylistComposableSingletons.AddToFromPlayerPlayListListScreenKt.findPlaylistHint
import `is`.abide.player.playlist.PlaylistComposableSingletons.AddToFromPlayerPlayListListScreenKt.searchIcon
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.newimpl.playlist.list.PlaylistListUiState
import `is`.abide.ui.newimpl.playlist.list.isPremiumUser
import `is`.abide.ui.streak.dashboard.clickable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddToFromPlayerPlayListListScreen(
    uiState: PlaylistListUiState,
    uiPlayerViewModel: UiPlayerViewModel,
    startCreateNewFlow: () -> Unit,
    onItemClick: (PlaylistResponse) -> Unit,
    trackId: String,
    onCancel: () -> Unit,
    onDone: () -> Unit
) {
    // The premium flag decides the extra list row: premium users get the create-new entry at the
    // top, and everyone else gets the upsell entry at the bottom.
    val isPremiumUser by uiState.isPremiumUser().collectAsState()
    val context = LocalContext.current
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // Every row receives this value, so a change of selection in the view model redraws the row
    // icons without any local state here.
    val selectedPlaylist = uiPlayerViewModel.uiState.selectedPlaylist.collectAsState()
    val coroutinesScope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    addToPlaylistTitle()
                },
                modifier = Modifier.background(
                    colorResource(id = R.color.neutral_bg_level1)
                ),
                navigationIcon = CancelTextLabel(onCancel),
                actions = DoneTextLabel(onDone),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = colorResource(id = R.color.neutral_bg_level1)
                ),
            )
        },
        containerColor = colorResource(R.color.neutral_bg_level1)
    ) { innerPadding ->

        val playlistFlow = uiState.playlistFlow.collectAsState()
        // Remembered inside the Scaffold content, so the query survives recomposition but resets
        // when the screen leaves composition. An empty string means "no filter".
        val filterState = remember { mutableStateOf("") }

        // Curated playlists are always dropped. With a query, a playlist stays if its name
        // contains the query ignoring case, or if its kind is "favorites" and "favorites" contains
        // the query case-sensitively. For example, the query "fav" keeps the favorites playlist
        // even when its name is null, while "Fav" keeps it only through its name.
        val listToDisplay: List<PlaylistResponse> = if (filterState.value.isEmpty()) {
            playlistFlow.value.filterNot { it.isCurated() }
        } else {
            playlistFlow.value.filterNot { it.isCurated() }
                .filter { playlist ->
                    playlist.name?.contains(filterState.value, ignoreCase = true) == true
                            || playlist.kind == "favorites" && playlist.kind.contains(filterState.value)
                }
        }

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Each keystroke writes to filterState, which recomputes listToDisplay right away. The
            // IME search action only hides the keyboard and applies no further filtering.
            OutlinedTextField(
                value = filterState.value,
                onValueChange = {
                    filterState.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                          findPlaylistHint()
                },
                leadingIcon = {
                    searchIcon()
                },
                trailingIcon = {
                    SearchTrailingIcon(uiPlayerViewModel, filterState)
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = {
                    localSoftwareKeyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                minLines = 1,
                shape = RoundedCornerShape(50.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(id = R.color.primary_action_base),
                    unfocusedBorderColor = colorResource(id = R.color.outline_color),
                )
            )
            // Row order is: the optional create-new entry, then one row per filtered playlist,
            // then the optional upsell entry. Exactly one of the two extra entries is shown,
            // because they test opposite values of isPremiumUser.
            LazyColumn(
                modifier = Modifier.padding(top = 16.dp)
            ) {
                if (isPremiumUser) {
                    item(content = CreateNewPlayListItem(startCreateNewFlow))
                }
                // Rows are addressed by index, and the whole filtered list plus the index go to
                // PlayListItemContent. No item keys are given, so rows are identified by position when
                // the filter changes.
                items(listToDisplay.size, itemContent = PlayListItemContent(
                        listToDisplay,
                        trackId,
                        onItemClick,
                        selectedPlaylist
                    ))
                if (!isPremiumUser) {
                    item(content = SubscribePlayListItem(context))
                }
            }
        }
    }
}

/**
 * Draws one playlist row. The whole row is clickable and hands the same PlaylistResponse back
 * through onClick, which does nothing by default.
 */
@Composable
fun PlayListItem(
    playList: PlaylistResponse,
    trackId: String,
    isSaved: Boolean,
    onItemClick: (PlaylistResponse) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(playList)
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The favorites playlist always uses the fixed favorite cover drawable, whatever it
        // contains.
        if (playList.kind == "favorites") {
            Image(
                painter = painterResource(id = R.drawable.favorite_cover),
                contentDescription = null,
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
        } else {
            // The cover URL comes from the first item's prayer. If the playlist has no items, the
            // first item has no prayer, or the URL is null, the chain yields null and the elvis
            // branch draws the empty-cover drawable instead. The elvis branch is reached only
            // through that null; AsyncImage returning Unit does not trigger it.
            playList.items.firstOrNull()?.let {
                it.prayer?.coverImageUrl
            }?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(58.dp),
                    contentScale = ContentScale.Fit
                )
            }
                ?: run {
                    Image(
                        painter = painterResource(id = R.drawable.ic_playlist_cover_empty),
                        contentDescription = null,
                        modifier = Modifier.size(58.dp),
                        contentScale = ContentScale.Fit
                    )
                }
        }
        // The weight lets the title column take all the width left over, which pushes the status
        // icon to the far end of the row.
        Column(modifier = Modifier.weight(1f)) {
            // Favorites shows the fixed label "Favorites" at weight W600. Other playlists show
            // their name at W400, or an empty string when the name is null.
            if (playList.kind == "favorites") {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = "Favorites",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 19.sp,
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontFamily = mainFontFamilly,
                )
            } else {
                Text(
                    modifier = Modifier.padding(start = 16.dp),
                    text = playList.name ?: "",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 19.sp,
                    color = colorResource(id = R.color.neutral_text_high_contrast),
                    fontFamily = mainFontFamilly,
                )
            }
        }
        // The "added" icon, tinted with the primary action color, appears when any item id equals
        // trackId or when isSaved is true. For example, with item ids [a, b] and trackId b, the
        // row shows as added even if it is not selected. Otherwise the plain add icon appears in
        // the neutral color.
        if (playList.items.map {
                it.id
            }.let {
                it.contains(trackId) || isSaved
            }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add_to_playlist_from_player_added),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.primary_action_base)
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_add_to_playlist_from_player),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(id = R.color.neutral_action_base)
            )
        }
    }
}

/**
 * Draws the "Add to new playlist" row. The enabled flag only sets the opacity, 1.0 or 0.3. The
 * clickable modifier is applied either way, so onClick fires whether or not the row is enabled.
 */
@Composable
fun NewPlayListItem(allowAddNewPlaylist: Boolean, onItemClick: () -> Unit = {}) {
    val alpha = if (allowAddNewPlaylist) 1.0f else 0.3f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onItemClick()
            }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .alpha(alpha),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Box centers both images on top of each other. The 58dp border image is drawn second,
        // so it lies over the 24dp plus icon.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_playlist_plus),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
            Image(
                painter = painterResource(id = R.drawable.ic_playlist_add_border),
                contentDescription = null,
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The label is fixed text at 14sp, smaller than the 16sp playlist titles in PlayListItem.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = "Add to new playlist",
            fontSize = 14.sp,
            lineHeight = 17.sp,
            color = colorResource(id = R.color.neutral_text_high_contrast),
            fontFamily = mainFontFamilly
        )
    }
}
