/*
 * Defines two private composable slot lambdas for the playlist list screen: a title showing the
 * library string and a back-navigation icon, both colored from the same high-contrast neutral
 * resource.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import `is`.abide.api.model.bible.plans.SummaryPlanItem
import `is`.abide.api.model.playlist.PlaylistResponse
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.bible.BibleViewModel
import `is`.abide.ui.newimpl.books.BookDetailActivity
import `is`.abide.ui.newimpl.books.BooksScreen
import `is`.abide.ui.newimpl.books.BooksUiState
import `is`.abide.ui.newimpl.books.BooksViewModel
import `is`.abide.ui.newimpl.downloads.DownloadsScreen
import `is`.abide.ui.newimpl.downloads.DownloadsViewModel
import `is`.abide.ui.streak.dashboard.clickable
import androidx.compose.runtime.LaunchedEffect

private val playListListTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.library),
        color = colorResource(id = R.color.neutral_text_high_contrast),
        style = AppTypography.titleLarge
    )
}

/**
 * The tint uses the same color resource as the title, so changing that resource updates both.
 */
private val playListListBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_navigation_back),
        contentDescription = "Back",
        tint = colorResource(id = R.color.neutral_text_high_contrast),
    )
}

/*
 * Renders the library screen: a scaffold with a centered top bar whose body is built by
 * PlayListListScreenContent, plus the row and tab composables for playlists, reading plans, books
 * and downloads. PlayListListScreen creates the per-screen state (selected tab, new-playlist flag,
 * collected premium flag) and passes it down with the caller's callbacks. The only navigation
 * started directly here is BooksTab launching BookDetailActivity. Playlists come from
 * PlaylistListUiState.playlistFlow, plans from BibleViewModel's summaryPlansFlow, and books and
 * downloads from their own view models, so lists recompose whenever those sources change. Row
 * composables such as PlayListItem and SummaryPlanCard choose images and labels from nullable
 * model fields, with fixed fallbacks.
 */
/**
 * Top-level entry for the tabbed library screen. initialTab seeds the remembered tab index, which
 * indexes into the four-entry tabs list (0 is Playlists, 3 is Downloads). All item, track, plan
 * and back actions are forwarded to the caller rather than handled here.
 */
@Composable
fun PlayListListScreen(
    initialTab: Int = 0,
    uiState: PlaylistListUiState,
    uiPlayerViewModel: UiPlayerViewModel,
    downloadsViewModel: DownloadsViewModel,
    startCreateNewFlow: () -> Unit,
    onItemClick: (PlaylistResponse) -> Unit,
    onTrackClick: (TrackOffline) -> Unit = {},
    onPlanAction: (planId: String, isOn: Boolean) -> Unit = { _, _ -> },
    onBack: () -> Unit,
) {
    // Obtained through viewModel(), so it is scoped to the current ViewModelStoreOwner and
    // survives recomposition; it is handed down for the Books tab.
    val booksViewModel: BooksViewModel = viewModel()
    // Runs on every recomposition of this function, not once, so reduceMiPlayerPadding must
    // tolerate repeated calls.
    uiPlayerViewModel.reduceMiPlayerPadding()

    // Kept as a State object rather than delegated with by, so the content reads the current
    // premium value only where it is used.
    val isPremium = uiState.isPremiumUser.collectAsState()
    val context = LocalContext.current
    // Remembered without a key, so a later change to initialTab does not move the selection after
    // the first composition.
    val selectedTab = remember { androidx.compose.runtime.mutableStateOf(initialTab) }
    val tabs = listOf("Playlists", "Plans", "Books", "Downloads")
    // Passed down as a mutable state so the content can decide whether the new-playlist row sits
    // at the top or the bottom of the Playlists tab.
    val showNewPlaylist = remember {
        mutableStateOf(false)
    }
    // The app bar, its modifier and the scaffold all use neutral_bg_level1, so the bar blends into
    // the page with no visible seam.
    Scaffold(topBar = {
        CenterAlignedTopAppBar(
            title = {
                PlayListListScreenTitle()
            },
            modifier = Modifier.background(colorResource(R.color.neutral_bg_level1)),
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = colorResource(
                    R.color.neutral_bg_level1
                )
            ),
            navigationIcon = {
                PlayListListScreenNavigation(onBack)
            }
        )
    }, containerColor = colorResource(R.color.neutral_bg_level1)) {
        // The scaffold's inner padding is passed first so the tab content is laid out below the
        // top bar.
        PlayListListScreenContent(
            it,
            uiState,
            downloadsViewModel,
            startCreateNewFlow,
            onItemClick,
            onTrackClick,
            onPlanAction,
            tabs,
            selectedTab,
            showNewPlaylist,
            isPremium,
            context,
            booksViewModel,
        )
    }
}

/**
 * One playlist row: a 58dp cover, the title with a track count underneath, and an RSS icon for
 * curated playlists. The premium argument does not affect what is drawn.
 */
@Composable
fun PlayListItem(
    playlistModel: PlaylistResponse,
    premium: Boolean,
    onClick: ((PlaylistResponse) -> Unit) = {}
) {
    // clickable comes before padding, so the 16dp and 8dp padding is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(playlistModel) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Cover priority is the bundled favorites art, then the playlist's own cover URL, then the
        // first item's prayer cover, then an empty placeholder. For example, a non-favorites
        // playlist with no cover whose first item has a prayer cover shows that prayer's image.
        if (playlistModel.kind == "favorites") {
            Image(
                painter = painterResource(R.drawable.favorite_cover),
                contentDescription = null,
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
        } else if (playlistModel.coverImageUrl != null) {
            AsyncImage(
                model = playlistModel.coverImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .size(58.dp),
                contentScale = ContentScale.FillBounds
            )
        } else {
            // firstOrNull with safe calls gives null for an empty playlist or a missing prayer,
            // which falls through to the placeholder.
            val imageUrl = playlistModel.items.firstOrNull()?.prayer?.coverImageUrl
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .size(58.dp),
                    contentScale = ContentScale.FillBounds
                )
            } else {
                // Bundled drawables use Fit, while remote covers use FillBounds and are clipped to
                // 6dp corners.
                Image(
                    painter = painterResource(R.drawable.ic_playlist_cover_empty),
                    contentDescription = null,
                    modifier = Modifier.size(58.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // weight(1f) lets the text column take the remaining width, which pushes the curated icon
        // to the far end.
        Column(modifier = Modifier.weight(1f)) {
            // The favorites playlist always shows a fixed title. Other playlists show their name,
            // or blank text when the name is null.
            if (playlistModel.kind == "favorites") {
                Text(
                    "Favorites",
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    style = AppTypography.bodyMediumStrong,
                )
            } else {
                Text(
                    playlistModel.name ?: "",
                    modifier = Modifier.padding(start = 16.dp),
                    color = colorResource(R.color.neutral_text_high_contrast),
                    style = AppTypography.bodyMediumStrong
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pin icon is drawn only when pinned is exactly true; a null value counts as
                // not pinned.
                if (playlistModel.pinned == true) {
                    Image(
                        painter = painterResource(
                            if (playlistModel.pinned == true) R.drawable.ic_playlist_pinned else R.drawable.ic_playlist_pin
                        ),
                        contentDescription = "Pin",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(16.dp),
                        colorFilter = ColorFilter.tint(if (playlistModel.pinned == true) Color(0xFF4549B2) else colorResource(R.color.neutral_text_high_contrast))
                    )
                }
                // Counts every entry in items; three entries give "3 tracks".
                val countText = "${playlistModel.items.size} tracks"
                // Start padding is 4dp beside the pin icon and 16dp without it, so the count lines
                // up with the title either way.
                Text(
                    countText,
                    modifier = Modifier.padding(
                        start = if (playlistModel.pinned == true) 4.dp else 16.dp
                    ),
                    color = colorResource(R.color.neutral_text_low_contrast),
                    style = AppTypography.bodySmall
                )
            }
        }
        // The trailing feed icon marks playlists for which isCurated() returns true.
        if (playlistModel.isCurated) {
            Icon(
                painter = painterResource(id = R.drawable.ic_rss),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.neutral_text_low_contrast)
            )
        }
    }
}

/**
 * The "New playlist" row: a plus icon centered inside a 58dp bordered frame, followed by a label.
 */
@Composable
fun NewPlayListItem(enabled: Boolean, onClick: (() -> Unit) = {}) {
    // Alpha is 1 when enabled and 0.3 otherwise; the click handler is attached in both cases.
    val alpha = if (enabled) 1f else 0.3f
    // The alpha modifier is applied after padding and clickable, so it fades the row's content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp).alpha(alpha),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box draws its children in order, so the 58dp border is painted over the 24dp plus icon,
        // both centered.
        Box(contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.drawable.ic_playlist_plus),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit
            )
            // This 58dp size matches the covers in PlayListItem, so the row aligns with the
            // playlist rows.
            Image(
                painter = painterResource(id = R.drawable.ic_playlist_add_border),
                contentDescription = null,
                modifier = Modifier.size(58.dp),
                contentScale = ContentScale.Fit
            )
        }
        Text(
            "New playlist",
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(R.color.neutral_text_high_contrast),
            style = AppTypography.bodyMedium
        )
    }
}

/**
 * Lists the collected playlists in order, with a "New playlist" row before or after them depending
 * on showNewPlaylist.
 */
@Composable
private fun PlaylistsTab(
    uiState: PlaylistListUiState,
    showNewPlaylist: Boolean,
    context: Context,
    startCreateNewFlow: () -> Unit,
    onItemClick: (PlaylistResponse) -> Unit
) {
    val playlists by uiState.playlistFlow.collectAsState()
    LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
        // When the flag is set, the create row comes first and starts the create-new flow.
        if (showNewPlaylist) {
            item {
                NewPlayListItem(true, startCreateNewFlow)
            }
        }
        // Items are keyed by position only, so a reordered list rebinds rows by index.
        items(playlists.size) {
            PlayListItem(playlists[it], false, onItemClick)
        }
        // When the flag is clear, the create row is appended after the playlists instead.
        if (!showNewPlaylist) {
            item {
                NewPlayListItem(true, startCreateNewFlow)
            }
        }
    }
}

/**
 * Builds a BooksUiState from the view model's current fields on every recomposition and renders
 * the shared BooksScreen with it.
 */
@Composable
private fun BooksTab(model: BooksViewModel) {
    val context = LocalContext.current
    // Most callbacks are taken from the view model's own uiState; only book clicks and retry are
    // defined here.
    val state = BooksUiState(
        ebooks = model.ebooks,
        isLoading = model.isLoading,
        error = model.error,
        customerInfo = model.customerInfoState,
        customerOfferings = model.customerOfferings,
        onMarkAsComplete = model.uiState.onMarkAsComplete,
        onResetProgress = model.uiState.onResetProgress,
        onDownload = model.uiState.onDownload,
        onRemoveDownload = model.uiState.onRemoveDownload,
        isBookDownloaded = model.uiState.isBookDownloaded,
        onEbookSelected = { ebook ->
            val intent = Intent(context, BookDetailActivity::class.java)
            intent.putExtra("extra_ebook", ebook)
            context.startActivity(intent)
        },
        onRetry = { model.retry() }
    )
    // from is false and onOpenLibrary does nothing on this screen.
    BooksScreen(uiState = state, from = false, onOpenLibrary = {})
}

/**
 * Renders the shared DownloadsScreen in embedded form: from is false, back does nothing, and track
 * clicks and toggles go to the caller.
 */
@Composable
private fun DownloadsTab(model: DownloadsViewModel, onTrackClick: (TrackOffline) -> Unit = {}, onToggle: (Boolean) -> Unit) {
    // This UiPlayerViewModel is looked up in the current owner scope rather than taken from
    // PlayListListScreen's parameter.
    val uiPlayerViewModel = viewModel<UiPlayerViewModel>()
    LaunchedEffect(Unit) {
        model.getTabsPosition()
    }
    // The view model's uiState is passed as is; DownloadsScreen reads its fields.
    val uiState = model.uiState
    DownloadsScreen(
        uiState = uiState,
        uiPlayerViewModel = uiPlayerViewModel,
        onBack = {},
        onTrackSelected = { onTrackClick(it) },
        useScaffold = false,
        onShowBlueFilter = onToggle
    )
}

/**
 * Shows the user's Bible plans from BibleViewModel as a spaced list of SummaryPlanCard rows.
 */
@Composable
private fun PlansTab(onPlanAction: (String, Boolean) -> Unit) {
    val model = viewModel<BibleViewModel>()
    // Collected with a null initial value, so the first frame sees no emission yet.
    val plans by model.uiState.summaryPlansFlow.collectAsState(initial = null)
    val list = plans ?: emptyList()
    // Null means nothing has been emitted yet, so "Loading plans..." shows only before the first
    // emission, and an emitted empty list shows the empty state.
    val isLoading = plans == null
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("Loading plans...", color = colorResource(R.color.neutral_text_low_contrast), style = AppTypography.bodyMedium)
        }
    } else if (list.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("No plans yet", color = colorResource(R.color.neutral_text_high_contrast), style = AppTypography.bodyLarge)
                Text(
                    "Start a Bible plan to see it here",
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(R.color.neutral_text_low_contrast),
                    style = AppTypography.bodyMedium
                )
            }
        }
    } else {
        // Horizontal content padding insets the cards from the screen edges, and spacedBy puts
        // 12dp between cards.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(top = 16.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(list.size) { PlansTabPlanItem(list, onPlanAction, it) }
        }
    }
}

/**
 * Pulls a plan identifier out of two href shapes and returns null for anything else, including
 * null.
 */
internal fun extractPlanId(href: String?): String? {
    if (href == null) return null
    // Query form: "…/tiles?id=abc&x=1#top" yields "abc". Cutting at & and then at # drops any
    // later parameters or fragment.
    if (href.contains("tiles?id=")) {
        return href.substringAfter("tiles?id=").substringBefore("&").substringBefore("#")
    }
    // Path form: "…/expandedPlans/42/day?x=1" yields "42". Cutting at ? and then at / keeps only
    // the first segment after the marker.
    if (href.contains("/expandedPlans/")) {
        return href.substringAfter("/expandedPlans/").substringBefore("?").substringBefore("/")
    }
    // Hrefs matching neither marker produce null rather than a guess.
    return null
}

/**
 * One plan card: a cover, a title of up to two lines, a day count, and either a completion badge
 * or a progress bar.
 */
@Composable
internal fun SummaryPlanCard(item: SummaryPlanItem, onClick: () -> Unit) {
    // Missing progress and size both default to zero.
    val progress = item.progress ?: 0f
    val total = item.size ?: 0
    // A plan counts as complete when finished is true or when the whole days in progress equal the
    // total. Progress 7.4 with size 7 gives 7 == 7, so complete. Because both values default to
    // zero, an item with no progress and no size also shows as complete.
    val isComplete = item.finished == true || progress.toInt() == total

    // Padding comes before clickable, so the 12dp border around the card is not part of the tap
    // target.
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp).clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = item.coverImageUrl,
            contentDescription = item.title,
            modifier = Modifier.height(58.dp).width(87.dp).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.weight(1f).padding(start = 16.dp)) {
            Text(
                text = item.title ?: "",
                color = colorResource(R.color.neutral_text_high_contrast),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTypography.bodyMediumStrong,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Progress 3 with size 7 reads "3/7 days"; zero progress reads just "7 days".
                Text(
                    text = if (progress > 0f) "${progress.toInt()}/${total} days" else "$total days",
                    modifier = Modifier.padding(top = 4.dp).padding(end = 8.dp),
                    color = colorResource(R.color.neutral_text_low_contrast),
                    style = AppTypography.bodySmall
                )
                // The completion badge takes priority over the progress bar, so a finished plan
                // never shows a bar.
                if (isComplete) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check),
                            contentDescription = "Complete",
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(R.color.primary_action_base)
                        )
                        Text(
                            text = "Complete",
                            modifier = Modifier.padding(start = 2.dp),
                            color = colorResource(R.color.primary_action_base),
                            style = AppTypography.bodySmall
                        )
                    }
                } else if (progress > 0f) {
                    // The bar fraction is progress divided by total: 3 of 7 days fills about 0.43
                    // of the 80dp track. drawStopIndicator is set to an empty lambda, so no end
                    // marker is drawn.
                    LinearProgressIndicator(
                        progress = { progress / total },
                        modifier = Modifier.padding(top = 8.dp).width(80.dp).height(6.dp).clip(RoundedCornerShape(2.dp)),
                        color = colorResource(R.color.primary_action_base),
                        trackColor = colorResource(R.color.neutral_bg_variant),
                        drawStopIndicator = {}
                    )
                }
            }
        }
    }
}

@Composable
private fun PlayListListScreenTitle() = playListListTitle()

@Composable
private fun PlayListListScreenNavigation(onBack: () -> Unit) {
    IconButton(onClick = onBack) { playListListBackIcon() }
}

/** The tab chips (with the filter chip on Downloads) over the selected tab's list. */
@Composable
private fun PlayListListScreenContent(
    padding: PaddingValues,
    uiState: PlaylistListUiState,
    downloadsViewModel: DownloadsViewModel,
    startCreateNewFlow: () -> Unit,
    onItemClick: (PlaylistResponse) -> Unit,
    onTrackClick: (TrackOffline) -> Unit,
    onPlanAction: (String, Boolean) -> Unit,
    tabs: List<String>,
    selectedTab: MutableState<Int>,
    showNewPlaylist: MutableState<Boolean>,
    isPremium: State<Boolean>,
    context: Context,
    booksViewModel: BooksViewModel,
) {
    val showBlueIcon = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(padding)) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(tabs.size) { PlayListListTabChip(tabs, it, selectedTab) }
            if (selectedTab.value == 3) item { PlayListListFilterChip(downloadsViewModel, showBlueIcon) }
        }
        when (selectedTab.value) {
            0 -> PlaylistsTab(uiState, showNewPlaylist.value, context, startCreateNewFlow, onItemClick)
            1 -> PlansTab(onPlanAction)
            2 -> BooksTab(booksViewModel)
            else -> DownloadsTab(downloadsViewModel, onTrackClick) { showBlueIcon.value = it }
        }
    }
}
