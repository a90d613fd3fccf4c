/*
 * Draws the banner at the top of a playlist detail screen and provides a looping bounce value.
 * PlaylistHeader picks a background from the playlist kind and image URL, then lays a dark
 * vertical gradient over it that holds the back button, title and track count. bounceAnimation
 * drives its values from one infinite transition that Compose remembers across recompositions, so
 * callers receive a new Float on each frame. MissingSongDialogState is a three-value enum that
 * other code uses.
 */
package `is`.abide.ui.newimpl.playlist.detail

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.ui.streak.dashboard.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import `is`.abide.api.model.playlist.PlaylistResponse
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ColorFilter
import `is`.abide.ux.compose.theme.AppTheme
import kotlinx.coroutines.launch
import androidx.compose.material3.Card
import androidx.compose.ui.unit.sp
import `is`.abide.api.model.playlist.PlaylistItem
import android.content.Context
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Fit
import `is`.abide.ui.composable.mainFontFamilly
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import `is`.abide.ui.composable.AbideOutlineInputText
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items

/**
 * Renders a 250dp-tall header; the background branch depends only on kind and imageUrl, while
 * title is shown only for non-favorites playlists.
 */
@Composable
fun PlaylistHeader(
    title: String,
    tracks: Int,
    kind: String,
    imageUrl: String? = null,
    onBack: () -> Unit = {}
) {

    // Box children are drawn in declaration order, so the background images come first and the
    // gradient box, declared last, sits on top of them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
    ) {

            // This is an exact, case-sensitive string match; any other value, including an empty
            // string, takes the else branch.
            if (kind == "favorites") {

                Image(
                    painter = painterResource(R.drawable.ic_bg_color),
                    contentDescription = "Playlist background",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // The 36dp top padding comes after size, so it takes room from inside the 251dp
                // square instead of adding to it, and the offset then moves the drawing 20dp to
                // the right.
                Image(
                    painter = painterResource(R.drawable.ic_favorite_header_bg),
                    contentDescription = "Playlist background",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(size = 251.dp)
                        .padding(top = 36.dp)
                        .offset(x = 20.dp),
                    contentScale = ContentScale.Fit
                )

            }
            else{
                // Both null and "" lead to the two fallback drawables, so an empty URL is never
                // handed to the image loader.
                if (!imageUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = "Playlist background",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_bg_color),
                        contentDescription = "Playlist background",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )

                    // FillBounds stretches the logo to exactly 270 by 200 dp, ignoring its aspect
                    // ratio.
                    Image(
                        painter = painterResource(R.drawable.ic_playlist_abide_logo),
                        contentDescription = "Playlist background",
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(width = 270.dp, height = 200.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

        // Overlay gradient
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))
                    )
                )
        ) {

            // Back button
            Image(
                painter = painterResource(R.drawable.ic_navigation_back),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(16.dp)
                    .clickable(onClick = { onBack() })
                , contentDescription = null
            )

            // Playlist title & tracks

            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .padding(bottom = 28.dp)
            ) {
                    // For favorites the title parameter is ignored and a fixed label is shown.
                    Text(text = if(kind == "favorites") "Favorites" else title, color = Color(0xFFFFFFFF), style = AppTypography.titleLarge)
                    // There is no singular form, so a count of 1 displays as "1 tracks" and 0 as
                    // "0 tracks".
                    Text(
                        text = "$tracks tracks",
                        color = Color(0xFFFFFFFF),
                        style = AppTypography.bodySmall
                    )
            }

        }
    }

}

/**
 * Returns a Float that keeps moving between 0 and 24 for as long as this call stays in
 * composition.
 */
@Composable
fun bounceAnimation(): Float {
    val infiniteTransition = rememberInfiniteTransition(label = "bounce")

    // With RepeatMode.Reverse each 400ms pass runs 0 to 24 and the next runs 24 back to 0, giving
    // an 800ms round trip. FastOutLinearInEasing speeds up toward each end of the range.
    val offsetYAnim by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 24f, // move down
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "bounceMain"
    )

    val shadowScaleAnim by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f, // shrink when falling
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 400, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "bounceShadow"
    )

    // The result is a plain number with no unit, so the caller decides whether to read it as dp or
    // pixels.
    return  offsetYAnim

}

/**
 * Declaration order sets the ordinals: NONE is 0, LOADING is 1 and SHOW is 2.
 */
enum class MissingSongDialogState {
    NONE, LOADING, SHOW
}

/*
 * Shows one playlist's detail screen by drawing a header with its name, track count, kind and
 * cover, then laying a rounded sheet over it with the control row, optional favorite pills and a
 * lazy list of tracks or an empty state. Each flow on PlaylistDetailUiState is collected into
 * Compose state, so any emission recomposes the screen. User actions leave through the callbacks,
 * except pause, which goes straight to the ui state's onPause.
 */
@Composable
fun DetailPlayListScreen(
    playlistDetailUiState: PlaylistDetailUiState,
    onDelete: suspend () -> Unit = {},
    onTrackSelected: (track: PlaylistResponse, mediaPlaying: Boolean, trackIndex: Int) -> Unit = { _, _, _ -> },
    onPlayAll: () -> Unit = {},
    onBack: () -> Unit,
) {
    // The State holders, not just their values, are handed to TrackRow and EmptyPlaylistContent,
    // so those read the current value whenever they compose.
    val playlistState = playlistDetailUiState.playlistResponseFlow.collectAsState()
    val shuffleState = playlistDetailUiState.isShuffleEnabled.collectAsState()
    val playingState = playlistDetailUiState.playingIndex.collectAsState()
    val mediaState = playlistDetailUiState.isMediaPlaying.collectAsState()
    val tracksState = playlistDetailUiState.tracksCount.collectAsState()

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.neutral_bg_level1))
                // Swallows clicks so they don't reach the content below, without a ripple
                .clickable(true, false, onClick = {}),
        contentAlignment = Alignment.TopStart,
    ) {
        val playList = playlistState.value
        val tracksCount = tracksState.value
        // Until the playlist has loaded, kind and the header name fall back to empty strings, so
        // the favorites check further down stays false.
        val kind = playlistState.value?.kind ?: ""
        // Uses the playlist's own cover and otherwise the first item's prayer cover; it is null
        // when nothing has loaded yet or neither cover exists.
        val headerImageUrl = playlistState.value?.let {
            it.coverImageUrl ?: it.items?.firstOrNull()?.prayer?.coverImageUrl
        }

        PlaylistHeader(
            title = playList?.name ?: "",
            tracks = tracksCount,
            kind = kind,
            imageUrl = headerImageUrl,
            onBack = onBack,
        )

        // Both the header and this sheet are children of the outer Box, so the sheet draws above
        // the header and starts 220dp from the top.
        Box(
            modifier = Modifier.padding(top = 220.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .background(colorResource(R.color.neutral_bg_level1)),
            ) {
            // Play / shuffle / delete control row
            PlaylistControls(
                playlist = playList,
                paused = shuffleState.value,
                onAddClick = onPlayAll,
                onDeleteConfirmed = onDelete,
                uiState = playlistDetailUiState,
                onItemAction = onTrackSelected,
                onPauseClick = { playlistDetailUiState.onPause() },
            )

            // Favorite pills for the favorites playlist
            if (playlistState.value?.kind == "favorites") {
                // hasTracks comes from the separate tracksCount flow rather than from the size of
                // the items list.
                FavoritePillsRow(uiState = playlistDetailUiState, enabled = tracksState.value > 0)
            }

            // Tracks List or Empty State
            val items: LazyListScope.() -> Unit =
                remember(
                    playlistState,
                    shuffleState,
                    playingState,
                    mediaState,
                    playlistDetailUiState,
                    onTrackSelected,
                    onPlayAll,
                ) {
                    {
                        // A null items list and an empty one both take the empty-state branch,
                        // which adds a single item.
                        if (!playlistState.value?.items.isNullOrEmpty()) {
                            val list = playlistState.value?.items?.size ?: 0
                            // Adds one row per index, so three items give rows 0, 1 and 2; each
                            // TrackRow receives only its index and looks up its track through
                            // playlistState.
                            items(list) { index ->
                                TrackRow(
                                    index = index,
                                    playlistState = playlistState,
                                    onTrackSelected = onTrackSelected,
                                    shuffleState = shuffleState,
                                    playingState = playingState,
                                    mediaState = mediaState,
                                    state = playlistDetailUiState,
                                )
                            }
                        } else {
                            item {
                                EmptyPlaylistContent(onPlayAll = onPlayAll, playlistState = playlistState)
                            }
                        }
                    }
                }

            // The list content is built entirely by the remembered builder.
            LazyColumn { items() }
            }
        }
    }
}

/*
 * Draws a playlist's action row: add, pin and more buttons on the left for a loaded, non-curated,
 * non-favorites playlist, and shuffle plus play or pause on the right. A remembered
 * showBottomSheet flag, set by the more button, decides whether BottomSheetExample is composed and
 * drives a LaunchedEffect that hides the shared sheet state when the flag turns false. The pause
 * icon depends on a state flow from uiState, while the paused parameter sets the shuffle tint and
 * the shuffle argument of onItemAction. Delete confirmation is a suspend callback, so it runs in a
 * scope tied to this composition.
 */
// Action row of a playlist (add, pin, more, shuffle, play and pause) that also opens the bottom sheet.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistControls(
    playlist: PlaylistResponse? = null,
    paused: Boolean = true,
    onAddClick: () -> Unit = {},
    onDeleteConfirmed: suspend () -> Unit = {},
    uiState: PlaylistDetailUiState,
    onItemAction: (PlaylistResponse, shuffle: Boolean, index: Int) -> Unit = { _,_,_-> },
    onPauseClick: () -> Unit = {},

    ) {
    // Kept across recompositions by remember but not across configuration changes, so the sheet
    // starts closed after a recreation.
    var showBottomSheet by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open straight to full height; the same state object is
    // handed to the sheet and hidden by the effect at the end.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isPlaying = uiState.isPlayingCurrentPlaylist.collectAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Left side buttons
        Row(verticalAlignment = Alignment.CenterVertically) {

            // A null playlist passes this check, but the check below still requires a non-null
            // playlist before anything is drawn.
            if (playlist?.kind != "favorites") {
                // The more icon inside this branch is the only way to open the bottom sheet, so
                // curated and favorites playlists never show it.
                if (playlist != null && !playlist.isCurated){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_playlist_add_item),
                        contentDescription = "Add",
                        modifier = Modifier
                            .clickable { onAddClick() }
                            .padding(end = 16.dp),
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )
                       // The drawable follows playlist.pinned, and clicking leaves the toggle
                       // itself to uiState.onPinOurUnpin.
                       Icon(
                        painter = painterResource(id = if (playlist?.pinned == true) R.drawable.ic_playlist_pinned else R.drawable.ic_playlist_pin),
                        contentDescription = "Pin",
                        modifier = Modifier.clickable {
                            uiState.onPinOurUnpin()
                        }
                            .padding(end = 16.dp),
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )
                    Icon(
                        imageVector = Icons.Default.MoreHoriz,
                        contentDescription = "More",
                        modifier = Modifier.clickable {
                            showBottomSheet = true
                        },
                        tint = colorResource(R.color.neutral_text_high_contrast)
                    )

                }


            }


        }

        // Center space
        Spacer(modifier = Modifier.weight(1f))

        // Right side buttons
        Row(verticalAlignment = Alignment.CenterVertically) {
            // False for a null playlist, a null item list or an empty one, which disables both
            // shuffle and play.
            val showItems = playlist?.items.isNullOrEmpty().not()
            // Shuffle button
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .height(48.dp),
                contentAlignment = Alignment.Center
            ) {
                // With items present, paused=true gives the primary action colour and paused=false
                // gives high contrast. With no items the outline colour is used whatever paused
                // is.
                val colorId = when{
                    paused && showItems -> R.color.primary_action_base
                    paused.not() && showItems -> R.color.neutral_text_high_contrast
                    else -> R.color.outline_color
                }

                Image(
                    painter = painterResource(id = R.drawable.ic_shuffle_off),
                    contentDescription = "Shuffle",
                    modifier = Modifier
                        .clickable {
                            // Keeps the icon tappable but makes a tap on an empty playlist do
                            // nothing.
                            if (showItems){
                                uiState.onShuffle()
                            }
                        }.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(colorResource(colorId))
                )
                // Same condition as the primary-colour case, so the dot under the icon appears
                // only together with that tint.
                if (paused && showItems) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_bullet_indicator),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                    )
                }
            }

            // Chooses between three states: no items gives a play image with no click handler,
            // dimmed to 20% alpha on dark themes. A playing flow gives pause, and anything else
            // gives play.
            if (showItems.not()) {
                // Play button (disabled state)
                Image(
                    painter = painterResource(id = R.drawable.ic_playlist_play_disabled),
                    contentDescription = "Play",
                    alpha = if (AppTheme.colors.isLight()) 1f else 0.20f
                )
            } else if (isPlaying.value) {
                // Shown whenever the flow reports the current playlist as playing, independent of
                // the paused parameter.
                Image(
                    painter = painterResource(id = R.drawable.ic_playlist_pause),
                    contentDescription = "Play",
                    modifier = Modifier.clickable {
                        onPauseClick()
                    }

                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_huge_play),
                    contentDescription = "Play",
                    modifier = Modifier.clickable {
                        // The non-null assertion holds because this branch needs showItems, which
                        // is true only for a non-null playlist; paused is passed as the shuffle
                        // flag with index 0.
                        onItemAction(
                            playlist!!,
                            paused,
                            0
                        )
                    }
                )
            }

        }

        // Coroutines launched here are cancelled when PlaylistControls leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // Bottom Sheet
        if (showBottomSheet) {
            // The second argument is an empty lambda; onDeleteConfirmed is suspend, so onDelete
            // launches it in coroutineScope rather than calling it directly.
            BottomSheetExample(
                uiState,
                { },
                onDelete = {
                    coroutineScope.launch {
                        onDeleteConfirmed()
                    }
                },
                onDismiss = { showBottomSheet = false },
                sheetState,
            )
        }

        // Hide the sheet once it is dismissed; while shown only its expanded state is read
        LaunchedEffect(showBottomSheet) {
            if (showBottomSheet) {
                sheetState.hasExpandedState
            } else {
                // hide is a suspend animation, so it needs the effect's coroutine. It also runs on
                // first composition, when the flag starts false and the sheet is already hidden.
                sheetState.hide()
            }
        }
    }
}

/*
 * Renders one tappable playlist entry as a Compose row: a cropped cover thumbnail on the left,
 * then a column with a title line above a one-line description. The caller passes isFirstItem,
 * which adds a theme-matched soundwave animation before the title and switches the title to the
 * primary-action color. Tapping anywhere in the row hands the same item back through onClick.
 */
/**
 * The row keeps no state of its own, so onClick always receives exactly the PlaylistItem that was
 * passed in.
 */
@Composable
internal fun PlaylistItemRow(item: PlaylistItem, isFirstItem: Boolean, onClick: (PlaylistItem) -> Unit) {
    // clickable is applied before padding, so the tappable area also covers the 16dp horizontal
    // and 6dp vertical padding.
    Row(
        modifier = Modifier
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card {
            Box(contentAlignment = Alignment.TopEnd) {
                // A fixed 64dp square with Crop keeps every thumbnail the same size whatever the
                // cover's aspect ratio.
                AsyncImage(
                    model = item.prayer.coverImageUrl,
                    modifier = Modifier.size(64.dp),
                    contentScale = ContentScale.Crop,
                    contentDescription = ""
                )
            }
        }
        // weight(1f) gives the text column all the width left after the thumbnail, so a long title
        // wraps instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ){
                // Size is applied before padding, so the 8dp end gap sits inside the 22dp width,
                // leaving 14dp for the animation itself.
                if(isFirstItem){
                    CustomRivAnimationPlaying(
                        modifier = Modifier
                            .size(
                                width = 22.dp,
                                height = 15.dp
                            )
                            .padding(end = 8.dp),
                        if (AppTheme.colors.isLight) R.raw.soundwave_light else R.raw.soundwave_dark,
                    )
                }
                // A null title shows as empty text. The title is capped at two lines and uses the
                // primary-action color only for the first item.
                Text(
                    text = item.prayer.title ?: "",
                    color = colorResource(
                        id = if (isFirstItem) {
                            R.color.primary_action_base
                        } else {
                            R.color.neutral_text_high_contrast
                        },
                    ),
                    fontSize = 16.sp,
                    maxLines = 2,
                    style = AppTypography.bodyMediumStrong,
                )
            }
            // Known prayer kinds get a readable label; others are shown as-is
            val description = formattedString(
                when (item.prayer.kind) {
                    "bible-reading" -> "Bible Reading"
                    "story" -> "Sleep Story"
                    else -> item.prayer.kind
                },
                item.prayer.scripture,
                item.prayer.author?.name,
            )

            // This line is limited to one line and uses the low-contrast color, so it reads as
            // secondary to the title.
            Text(
                text = description,
                color = colorResource(id = R.color.neutral_text_low_contrast),
                maxLines = 1,
                style = AppTypography.bodySmall,
            )
        }
    }
}

/*
 * Holds small pieces of the playlist detail screen: a helper that joins optional text parts into
 * one line, a Compose wrapper around a Rive animation view, and a modal bottom sheet with Rename
 * and Delete actions. The sheet reads the playlist from the flow in uiState to prefill the rename
 * dialog. A local flag decides whether that dialog is shown, and the caller's callbacks handle
 * deletion and dismissal.
 */
/**
 * Nulls and blank parts are dropped, each remaining part gets its first letter capitalized, and
 * the parts are joined with " • ". For example, ("rock", "jazz", null) gives "Rock • Jazz", (null,
 * "pop", " ") gives "Pop", and three nulls give "".
 */
fun formattedString(strA: String?, strB: String?, strC: String?) : String{
    val list: List<String> = listOfNotNull(strA, strB, strC)
        .filter { it.isNotBlank() }

    // replaceFirstChar never sees an empty string here, because the filter above has already
    // removed blank values.
    return list.map {
        it.replaceFirstChar { ch -> ch.uppercaseChar() }
    }.joinToString(" • ")
}
@Composable
fun CustomRivAnimationPlaying(
    modifier: Modifier = Modifier,
    resId: Int,
    alignment: app.rive.runtime.kotlin.core.Alignment = app.rive.runtime.kotlin.core.Alignment.CENTER,
    fit: Fit = Fit.FILL,
) {
    // The factory is rebuilt only when the resource, alignment or fit change
    val factory = remember(resId, alignment, fit) {
        { ctx: Context ->
            RiveAnimationView(ctx).apply {
                // With autoplay set to true, the animation starts as soon as the view is created,
                // with no extra play call.
                setRiveResource(
                    resId = resId,
                    fit = fit,
                    alignment = alignment,
                    autoplay = true
                )
            }
        }
    }

    // AndroidView calls the factory with the composition's Context to build the view, and places
    // it using the given modifier.
    AndroidView(
        factory = factory,
        modifier = modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetExample(
    uiState: PlaylistDetailUiState,
    onRename : () -> Unit,
    onDelete : () -> Unit,
    onDismiss : () -> Unit,
    state: SheetState
) {

    // onDismissRequest runs when the user swipes the sheet down or taps outside it, and only
    // forwards to the caller, which owns the sheet's visibility.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss.invoke()
        },
        sheetState = state,
        containerColor = colorResource(id = R.color.neutral_bg_level1)

    ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The initial value is null until the flow emits, so the rename field falls back
                // to an empty name.
                val dataFlow = uiState.playlistResponseFlow.collectAsState(null)
                // remember keeps the dialog flag across recompositions while the sheet stays in
                // the composition.
                val showRenameDialog = remember {
                    mutableStateOf(false)
                }

                Text(
                    text = "Rename",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Tapping Rename only opens the dialog, and the actual rename happens
                            // on the dialog's confirm.
                            showRenameDialog.value = true
                        }
                        .padding(vertical =  16.dp),
                    color = colorResource(id = R.color.neutral_text_medium_contrast),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp,
                )
                Text(
                    text = "Delete",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Delete runs at once, with no confirmation, and this sheet does not
                            // dismiss itself here.
                            onDelete.invoke()
                        }
                        .padding(vertical =  16.dp),
                    color = colorResource(id = R.color.error_red),
                    fontSize = 19.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                    textAlign = TextAlign.Center,
                    lineHeight = 23.sp,
                )

                // The dialog is composed inside the sheet's column, so it exists only while the
                // sheet is shown.
                if (showRenameDialog.value){
                    InputDialog("Rename",
                        "Enter a new name for your playlist",
                        dataFlow.value?.name ?: "",
                        {
                            // Cancelling closes only the dialog and leaves the sheet open.
                            showRenameDialog.value = false
                        },
                        {
                            // The entered name goes to uiState.onRename, and then the caller is
                            // asked to dismiss the whole sheet.
                            uiState.onRename.invoke(it)
                            onDismiss.invoke()
                        }
                    )
                }

            }

    }
}

/*
 * Shows a Compose alert dialog where the user edits a name in a single-line field. The typed text
 * lives in local state, seeded from currentName, and leaves the dialog only when confirm passes it
 * to onConfirm. Cancel, back press and outside taps all go to onDismiss. The caller controls
 * visibility and must stop composing the dialog from those callbacks.
 */
// Dialog asking for a name, prefilled with the current one; confirm hands back the edited text.
@Composable
fun InputDialog(
    title: String,
    message: String,
    currentName: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
){
    // remember has no key, so currentName is read only on first composition. A later change to it
    // while the dialog stays shown does not reset the field.
    var inputText by remember { mutableStateOf(currentName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onConfirm(inputText) }) {
                // The text is passed exactly as typed, with no trimming or check for empty input
                // here.
                Text(stringResource(R.string.validate))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = { Text(title, color = colorResource(id = R.color.neutral_text_high_contrast), fontFamily = mainFontFamilly) },
        text = {
            Column (
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(message, color = colorResource(id = R.color.neutral_text_high_contrast), fontFamily = mainFontFamilly)
                // Puts an 8dp gap between the message and the input field.
                Spacer(Modifier.height(8.dp))
                // The placeholder shows only while inputText is empty. singleLine keeps the name
                // on one line.
                AbideOutlineInputText(
                    value = inputText,
                    onValueChange = { newText ->
                        inputText = newText
                    },
                    singleLine = true,
                    placeholder = {
                        Text(stringResource(R.string.playlist_name))
                    }
                )
            }
        },
        containerColor = colorResource(id = R.color.neutral_bg_level2)
    )
}

/*
 * Shows every favorite topic as a horizontally scrolling row of selectable pills. The row reads
 * the selected set from the UI state and passes a selected flag and the shared enabled flag to
 * each pill. A tap calls toggleTopic on the same state, and the pill restyles only once the
 * collected selection changes and triggers recomposition.
 */
@Composable
fun FavoritePill(
    topic: FavoritePillsTopics,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    // Disabled is checked first, so a disabled pill is faded gray even when it is selected.
    val backgroundColor = when {
        !isEnabled -> Color.Gray.copy(alpha = 0.2f)
        isSelected -> colorResource(R.color.chip_topic_selected_background)
        else -> colorResource(R.color.chip_topic_background)
    }
    val contentColor = when {
        !isEnabled -> Color.Gray.copy(alpha = 0.2f)
        isSelected -> colorResource(R.color.topic_selected_chip_text)
        else -> colorResource(R.color.neutral_text_high_contrast)
    }
    // A selected pill uses its background color as border, so the outline disappears
    val borderColor = when {
        // Selected wins over disabled here, so a selected but disabled pill takes the faded gray
        // background as its border.
        isSelected -> backgroundColor
        !isEnabled -> colorResource(R.color.outline_color).copy(alpha = 0.2f)
        else -> colorResource(R.color.outline_color)
    }
    // Clipping comes before the background so the fill follows the 20dp rounded shape, and the
    // padding comes last so it lies inside the clickable area.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(20.dp))
            .clickable(
                enabled = isEnabled,
                onClick = { onClick() },
            )
            .padding(vertical = 8.dp, horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = topic.value,
                color = contentColor,
                style = AppTypography.bodyMediumStrong,
            )
        }
    }
}

@Composable
fun FavoritePillsRow(
    uiState: PlaylistDetailUiState,
    enabled: Boolean,
) {
    // Pills follow the enum's declaration order and always list every topic, whatever is selected.
    val topics = FavoritePillsTopics.entries.toList()
    // Collecting the state recomposes the row whenever the selection changes, which refreshes each
    // pill's isSelected flag.
    val selectedTopics by uiState.selectedTopics.collectAsState()

    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        // The click does not change the pill's state itself; the new look arrives only through the
        // collected selectedTopics.
        items(topics) { topic ->
            FavoritePill(
                topic = topic,
                isSelected = selectedTopics.contains(topic),
                isEnabled = enabled,
                onClick = {
                    uiState.onSelectTopic(topic)
                },
            )
        }
    }
}
