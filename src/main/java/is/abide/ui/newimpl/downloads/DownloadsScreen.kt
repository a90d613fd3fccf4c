/*
 * Shows the user's offline downloads as a list of cards, with a loading spinner, an empty-state
 * hint and a bottom sheet for filtering by category. DownloadsScreen collects the state flows in
 * DownloadsUiState once and passes plain snapshots down to DownloadsContent, which picks what to
 * draw and whether the sheet is open. Taps on a track first open the player and then notify the
 * caller. Filter toggles, clearing and closing the sheet all go back through callbacks on uiState,
 * and the new state comes back through those flows. The private helpers build each card's subtitle
 * from the track's type, author and byte size.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography
import `is`.abide.player.ui.UiPlayerViewModel
import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.streak.dashboard.clickable
import java.io.File

/**
 * Downloads screen listing offline tracks, optionally wrapped in a scaffold with a top bar
 */
@Composable
fun DownloadsScreen(
  uiState: DownloadsUiState,
  uiPlayerViewModel: UiPlayerViewModel,
  onBack: () -> Unit,
  onTrackSelected: (TrackOffline) -> Unit,
  useScaffold: Boolean = true,
  onShowBlueFilter: (Boolean) -> Unit = { } // Reports whether any filters are active
) {

  // The cast below only matches when the composition's context is the HomeActivity instance
  // itself. Any other context makes playback take the fallback path.
  val context = LocalContext.current

  // A track with no guideTrack or href opens no player, but onTrackSelected is still called for
  // it.
  val handleTrackSelection: (TrackOffline) -> Unit = { trackOffline ->
    // Add player fragment when a download is clicked
    trackOffline.guideTrack?.href?.let { href ->
      (context as? HomeActivity)?.let { homeActivity ->
        homeActivity.addPlayerFragment(href, false, "offline_screen")
      } ?: run {
        // Fallback to setting media item directly if not in HomeActivity
        uiPlayerViewModel.setMediaItemOnPlayer(href, "offline_screen", true)
        // The two paths pass different boolean flags with the same "offline_screen" source. Only
        // the fallback asks the view model for the full-screen player.
        uiPlayerViewModel.showFullScreen()
      }
    }

    onTrackSelected(trackOffline)
  }

  // This call sits in the composable body rather than in an effect, so it runs on every
  // recomposition of this screen.
  uiPlayerViewModel.reduceMiPlayerPadding()

  // collectAsState is used without an initial value, so these must be state flows. Their current
  // values are passed down as plain parameters.
  val filteredTracks by uiState.filteredTracks.collectAsState()
  val isLoading by uiState.isLoading.collectAsState()
  val selectedFilters by uiState.selectedFilters.collectAsState()
  val showFilterDialog by uiState.showFilterDialog.collectAsState()

  // Communicate filter state to parent
  LaunchedEffect(selectedFilters) {
    // The effect is keyed on the selected set, so it runs on first composition and again only when
    // the set changes. An empty set reports false, and one or more filters report true.
    onShowBlueFilter(selectedFilters.isNotEmpty())
  }

  // The filter button exists only in this top bar. With useScaffold false, the sheet opens only if
  // something outside this screen calls uiState.onShowFilterDialog.
  if (useScaffold) {
    Scaffold(
      topBar = {
        CenterAlignedTopAppBar(
          title = {
            Text(
              text = stringResource(R.string.downloads),
              style = AppTypography.titleMedium,
              color = Color.White
            )
          },
          modifier = Modifier.background(colorResource(R.color.neutral_bg_level1)),
          navigationIcon = {
            IconButton(onClick = onBack) {
              Icon(
                painter = painterResource(R.drawable.ic_left_arrow),
                contentDescription = "Back",
                modifier = Modifier.size(24.dp),
                tint = Color.White
              )
            }
          },
          actions = {
            if (uiState.availableCategories.collectAsState().value.isNotEmpty()) {
              // The button is hidden when there are no filter categories. Its icon turns blue
              // while at least one filter is selected, which matches the flag sent to
              // onShowBlueFilter.
              IconButton(onClick = uiState.onShowFilterDialog) {
                Icon(
                  painter = painterResource(R.drawable.ic_filter),
                  contentDescription = "Filter",
                  modifier = Modifier.size(24.dp),
                  tint = if (selectedFilters.isNotEmpty()) Color.Blue else Color.White
                )
              }
            }
          },
          colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = colorResource(R.color.neutral_bg_level1),
          ),
        )
      },
      containerColor = colorResource(R.color.neutral_bg_level1),
    ) { paddingValues ->
      DownloadsContent(
        uiState = uiState,
        model = uiPlayerViewModel,
        onTrackSelected = handleTrackSelection,
        list = filteredTracks,
        isLoading = isLoading,
        selectedFilters = selectedFilters,
        showFilterDialog = showFilterDialog,
        modifier = Modifier.padding(paddingValues)
      )
    }
  } else {
    // No padding modifier is passed here because no scaffold supplies insets, so the content fills
    // the parent directly.
    DownloadsContent(
      uiState = uiState,
      model = uiPlayerViewModel,
      onTrackSelected = handleTrackSelection,
      list = filteredTracks,
      isLoading = isLoading,
      selectedFilters = selectedFilters,
      showFilterDialog = showFilterDialog
    )
  }
}

/**
 * Draws the track list and, next to it, the filter sheet, so the sheet overlays the list rather
 * than replacing it.
 */
@Composable
private fun DownloadsContent(
  uiState: DownloadsUiState,
  model: UiPlayerViewModel,
  onTrackSelected: (TrackOffline) -> Unit,
  list: List<TrackOffline>,
  isLoading: Boolean,
  selectedFilters: Set<String>,
  showFilterDialog: Boolean,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    DownloadsContentTab(
      list = list,
      isLoading = isLoading,
      onTrackSelected = onTrackSelected
    )
  }

  // The sheet stays up as long as uiState keeps this flag true. Dismissing it only calls
  // onHideFilterDialog, so uiState must reset the flag for the sheet to close.
  if (showFilterDialog) {
    DownloadsFilterDialog(
      uiState = uiState,
      selectedFilters = selectedFilters,
      onDismiss = { uiState.onHideFilterDialog() }
    )
  }
}

/**
 * Picks one of three states in order: loading wins over everything, then an empty list shows the
 * hint, otherwise the list is shown. An empty list that is still loading shows only the spinner.
 */
@Composable
private fun DownloadsContentTab(
  list: List<TrackOffline>,
  isLoading: Boolean,
  onTrackSelected: (TrackOffline) -> Unit
) {
  if (isLoading) {
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  } else if (list.isEmpty()) {
    Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.Center
    ) {
      Column(
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
        Text(
          text = "You haven't downloaded any content yet.",
          color = colorResource(R.color.neutral_text_low_contrast),
          style = AppTypography.bodyMedium
        )
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(12.dp))
        Column(
          modifier = Modifier.padding(horizontal = 32.dp),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
          ) {
            androidx.compose.material3.Text(
              text = "Tap ",
              color = colorResource(R.color.neutral_text_low_contrast),
              style = AppTypography.bodyMedium
            )
            Icon(
              painter = painterResource(R.drawable.ic_download),
              contentDescription = "Download",
              modifier = Modifier.size(16.dp),
              tint = colorResource(R.color.neutral_text_low_contrast)
            )
            androidx.compose.material3.Text(
              text = " from the player menu",
              color = colorResource(R.color.neutral_text_low_contrast),
              style = AppTypography.bodyMedium
            )
          }
          androidx.compose.material3.Text(
            text = "to download content for offline use.",
            color = colorResource(R.color.neutral_text_low_contrast),
            style = AppTypography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
          )
        }
      }
    }
  } else {
    LazyColumn(
      modifier = Modifier.padding(horizontal = 16.dp)
    ) {
      // Each row's click lambda captures its own track, so the handler receives the exact item
      // tapped.
      items(list) { track ->
        DownloadItem(track) { onTrackSelected(track) }
      }
    }
  }
}

/**
 * Renders one track as a clickable card with an optional thumbnail, a title falling back to
 * "Unknown Title", and a subtitle line.
 */
@Composable
fun DownloadItem(track: TrackOffline, onClick: () -> Unit) {
  Card(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = 4.dp)
      .clickable {
        onClick()
      },
    shape = RoundedCornerShape(8.dp),
    colors = CardDefaults.cardColors(
      containerColor = colorResource(R.color.neutral_bg_level2)
    )
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // Content image - handle local file paths
      val imagePath = track.getTrackImage()
      val context = LocalContext.current

      // trackImage is resolved relative to the app's internal files directory. If building the
      // File throws, the result is null and no image is drawn.
      val imageFile = try {
        File(context.filesDir, imagePath)
      } catch (e: Exception) {
        null
      }

      // The thumbnail appears only when the file exists on disk. The 16dp spacer after it is
      // always drawn, so cards without an image start with a gap.
      imageFile?.let { file ->
        if (file.exists()) {
          AsyncImage(
            model = file,
            contentDescription = null,
            modifier = Modifier
              .size(58.dp)
              .clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
          )
        }
      }

      androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(16.dp))

      // Content info
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Title
        Text(
          text = track.title ?: "Unknown Title",
          color = colorResource(R.color.neutral_text_high_contrast),
          style = AppTypography.bodyMediumStrong
        )

        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(4.dp))

        // Content type, author and file size
        val contentTypeText = getContentTypeAndAuthor(track)
        val fileSize = getFileSize(track)
        // For example, a meditation by an author named "Ann" of 2,621,440 bytes gives "Meditation
        // • Ann • 2.5 MB".
        val subtitle = "$contentTypeText • $fileSize"

        Text(
          text = subtitle,
          color = colorResource(R.color.neutral_text_low_contrast),
          style = AppTypography.bodySmall
        )
      }
    }
  }
}

/**
 * Bottom sheet with one toggle row per available category, shown with its count, plus a button
 * that clears all selections.
 */
@Composable
private fun DownloadsFilterDialog(
  uiState: DownloadsUiState,
  selectedFilters: Set<String>,
  onDismiss: () -> Unit
) {
  val availableCategories by uiState.availableCategories.collectAsState()

  ModalBottomSheet(
    onDismissRequest = onDismiss,
    sheetState = rememberModalBottomSheetState(),
    containerColor = colorResource(R.color.neutral_bg_level1),
    contentColor = colorResource(R.color.neutral_text_high_contrast)
  ) {
    Column(
      modifier = Modifier.padding(16.dp)
    ) {
      // Header with title and clear button
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        androidx.compose.material3.Text(
          text = stringResource(R.string.downloads),
          color = colorResource(R.color.neutral_text_high_contrast),
          style = AppTypography.titleSmall
        )

        // Clearing is delegated entirely to uiState. The checkmarks update only once the selected
        // set flowing back from it changes.
        TextButton(
          onClick = uiState.onClearFilters
        ) {
          Text(
            text = stringResource(R.string.clear),
            color = colorResource(R.color.primary_action_base)
          )
        }
      }

      androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))

      // Filter options - styled like dialog items
      availableCategories.forEach { (category, count) ->
        val isSelected = selectedFilters.contains(category)

        Row(
          modifier = Modifier
            .fillMaxWidth()
            .clickable {
              // The row sends the opposite of the state it was drawn with. The checkbox does not
              // change locally; it redraws when the new selectedFilters value arrives from the
              // parent.
              val newSelected = !isSelected
              uiState.onFilterChanged(category, newSelected)
            }
            .padding(vertical = 12.dp),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start
        ) {
          androidx.compose.material3.Text(
            text = "$category ($count)",
            color = colorResource(R.color.neutral_text_high_contrast),
            style = AppTypography.bodyMedium,
            modifier = Modifier.weight(1f)
          )

          androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(12.dp))

          // Custom checkbox
          Box(
            modifier = Modifier
              .size(20.dp)
              .background(
                color = if (isSelected) colorResource(R.color.primary_action_base) else colorResource(R.color.neutral_bg_level1),
                shape = RoundedCornerShape(4.dp)
              )
              .border(
                width = 1.dp,
                color = colorResource(R.color.outline_color),
                shape = RoundedCornerShape(4.dp)
              ),
            contentAlignment = Alignment.Center
          ) {
            // The checkmark is drawn as a text glyph inside the box, not as an icon resource.
            if (isSelected) {
              androidx.compose.material3.Text(
                text = "✓",
                color = colorResource(R.color.white),
                style = AppTypography.bodySmall
              )
            }
          }
        }
      }

      androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
    }
  }
}

/**
 * Shows only a centered "Playlists" label and takes no data.
 */
@Composable
private fun PlaylistsTab() {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = "Playlists",
      color = colorResource(R.color.neutral_text_high_contrast),
      style = AppTypography.titleLarge
    )
  }
}

private fun getContentTypeAndAuthor(trackOffline: TrackOffline): String {
  // Maps the known type strings to display labels. Any other value, including an unrecognised one,
  // becomes the generic "Content".
  val contentType = when (trackOffline.type) {
    "meditation" -> "Meditation"
    "story" -> "Sleep Story"
    "devotional" -> "Devotional"
    "bible-reading" -> "Bible Reading"
    else -> "Content"
  }

  // A missing guide track, author or name becomes an empty string. In that case only the type
  // label is returned, with no trailing separator.
  val authorName = trackOffline.guideTrack?.author?.name ?: ""
  return if (authorName.isNotEmpty()) {
    "$contentType • $authorName"
  } else {
    contentType
  }
}

private fun getFileSize(trackOffline: TrackOffline): String {
  return try {
    // A null size is treated as 0 and shown as "0 B".
    val sizeBytes = trackOffline.size ?: 0
    // Sizes use 1024-based units. For example, 1023 gives "1023 B", 1536 gives "1.5 KB", and
    // 5,242,880 gives "5.0 MB". Any exception during formatting returns "Unknown".
    when {
      sizeBytes < 1024 -> "${sizeBytes} B"
      // String.format uses the default locale, so the decimal separator can be a comma on some
      // devices.
      sizeBytes < 1024 * 1024 -> "${String.format("%.1f", sizeBytes / 1024.0)} KB"
      else -> "${String.format("%.1f", sizeBytes / (1024.0 * 1024.0))} MB"
    }
  } catch (e: Exception) {
    "Unknown"
  }
}
