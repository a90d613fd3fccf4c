/*
 * Shows a screen for picking a background music scene and adjusting its volume and playback
 * switches. BackgroundMusicScreen reads the ui state from the view model and hands it to
 * BackgroundMusicServiceContent. That composable collects the scene list, the selected id and the
 * playing flag, and starts playback once if nothing is playing. It then lays out a back button,
 * titles, the SceneSelector row and BackgroundMusicSettingsSection. Every user action is passed to
 * a callback held on the same BackgroundMusicUiState, and the widgets show only what its flows
 * emit next, keeping no copies of their own.
 */
package `is`.abide.ui.newimpl.player.music

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.insets.ui.Scaffold
import `is`.abide.R
import `is`.abide.repository.database.table.BackgroundScene
import `is`.abide.repository.database.table.isNew
import `is`.abide.repository.database.table.renameSong

@Composable
fun BackgroundMusicScreen(
    viewModel: BackgroundMusicViewModel
) {
    // The view model is read only here; everything below depends on the uiState object alone,
    // which is what lets Preview drive the content with a default BackgroundMusicUiState.
    val uiState: BackgroundMusicUiState = viewModel.uiState
    BackgroundMusicServiceContent(uiState = uiState)
}

@Composable
fun BackgroundMusicServiceContent(uiState: BackgroundMusicUiState) {

    // Each collectAsState subscribes for as long as this content stays in the composition, and
    // every new emission recomposes the code that reads the value.
    val sceneList by uiState.sceneList.collectAsState()
    val selectedSceneId by uiState.selectedSceneStateFlow.collectAsState()
    val eventHandler by uiState.eventFlow.collectAsState()
    val isPlaying by uiState.isPlaying.collectAsState()
    // Captured here so the back button's click lambda can reach the hosting activity.
    val ctx = LocalContext.current

    // This runs once when the content enters the composition, so forcePlay is not called again
    // on later recompositions.
    LaunchedEffect(Unit) {
        // The check uses the isPlaying value current when the effect starts, so if the flow
        // already reports playing, forcePlay is never called from this screen.
        if (!isPlaying) {
            uiState.forcePlay()
        }
    }

    Scaffold() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.neutral_bg_level1))

        ) {
            // Header section with back button
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.neutral_bg_level1))
            ) {
                // The cast only runs on click, so the screen must be hosted directly by
                // BackgroundMusicActivity for the back button to work; a different host fails on
                // the tap rather than at composition.
                IconButton(
                    onClick = { (ctx as BackgroundMusicActivity).onBackPressed() },
                    modifier = Modifier.padding(8.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = colorResource(id = R.color.icon_day_nigh_tint)
                    )
                }

                // Main content
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Section header
                    Text(
                        text = stringResource(id = R.string.background_music_screen_title),
                        style = MaterialTheme.typography.h5.copy(
                            fontWeight = FontWeight.Bold
                        ),
                        color = colorResource(id = R.color.textColor),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )

                    // Sits under the screen title and labels the horizontal scene row that
                    // follows.
                    Text(
                        text = stringResource(id = R.string.background_music_schoose),
                        style = MaterialTheme.typography.h6,
                        color = colorResource(id = R.color.textColor),
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp)
                    )
                    // Background music list
                    SceneSelector(
                        sceneList,
                        selectedSceneId,
                        uiState.onSelectedSceneChanged
                    )
                    // Settings section
                    BackgroundMusicSettingsSection(
                        uiState = uiState
                    )
                }
            }
        }
    }
}

/**
 * Shows the scenes as a horizontally scrolling row and reports the tapped scene back as the whole
 * BackgroundScene, not its index.
 */
@Composable
fun SceneSelector(
    scenes: List<BackgroundScene>,
    selectedSceneId: String?,
    onSelectedPosition: (BackgroundScene) -> Unit
) {
    // Remembered, so the row keeps its scroll position when the list or the selection recomposes
    // it.
    val lazyListState = rememberLazyListState()
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState
    ) {
        // Items are addressed by index with no key, so an item's identity follows its position in
        // the list rather than its scene.
        items(scenes.size) { index ->
            val item = scenes[index]
            // The highlight comes from id equality with selectedSceneId, so scenes that share an
            // id would all appear selected.
            SceneItem(
                item,
                item.id == selectedSceneId,
                onSelectedPosition = { onSelectedPosition.invoke(item) }
            )
        }
    }
}

/**
 * Draws one scene tile: the cover image with an optional badge, a music-note icon in the
 * bottom-right corner, and the song name below.
 */
@Composable
fun SceneItem(scene: BackgroundScene, isSelected: Boolean, onSelectedPosition: () -> Unit) {
    // Both branches keep the same 8dp end padding, and border adds no size, so selected and
    // unselected tiles take up the same width and the row does not shift when the selection moves.
    val boxModifier = if (isSelected) {
        Modifier
            .padding(end = 8.dp)
            .border(
                4.dp,
                color = colorResource(id = R.color.brand_primary),
                shape = RoundedCornerShape(10.dp)
            )

    } else {
        Modifier.padding(end = 8.dp)
    }
    // The click target is the whole column, so tapping either the image or the name selects the
    // scene.
    Column(
        modifier = Modifier
            .clickable { onSelectedPosition.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // BottomEnd alignment places the music-note icon over the bottom-right corner of the image
        // box.
        Box(modifier = boxModifier, contentAlignment = Alignment.BottomEnd) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The 6dp padding sits outside the 168 by 122dp image, so the tile is 180 by
                // 134dp, and the 4dp selection border is drawn inside that 6dp gap instead of over
                // the picture.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(scene.backgroundImageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = scene.backgroundImageName,
                    modifier = Modifier
                        .padding(6.dp)
                        .height(122.dp)
                        .width(168.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )
                // The badge is stacked over the image's top-left corner only for scenes that isNew
                // reports as new.
                if (scene.isNew()) {
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                            .clip(CircleShape)
                            .background(
                                colorResource(
                                    id = R.color.neutral_bg_level2
                                ).copy(alpha = 0.8f)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        androidx.compose.material3.Text(
                            text = stringResource(R.string.plan_badge_new),
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                            color = colorResource(id = R.color.neutral_text_medium_contrast),
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_scene_selector_music_note),
                contentDescription = null,
                modifier = Modifier.padding(8.dp),
                tint = Color.White
            )
        }
        // The caption comes from renameSong rather than a raw field of the scene.
        Text(
            text = scene.renameSong(),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
            color = colorResource(id = R.color.textColor),
        )
    }
}

/**
 * Lays out the volume slider and the four playback switches; every control writes through a
 * uiState callback and reads its value back from a state flow.
 */
@Composable
fun BackgroundMusicSettingsSection(
    uiState: BackgroundMusicUiState
) {
    // Volume control
    val selectedVolume by uiState.selectedVolume.collectAsState()
    val onAppOpenChecked by uiState.atAppOpenStateFlow.collectAsState()
    val afterPlayCheck by uiState.afterPlayBackStateFlow.collectAsState()
    val duringPlayChecked by uiState.duringPlayBackStateFlow.collectAsState()
    val outsideTheAppChecked by uiState.outsideTheAppStateFlow.collectAsState()
    val motionChecked by uiState.motionStateFlow.collectAsState()
    Text(
        text = stringResource(id = R.string.music_volume_label),
        style = MaterialTheme.typography.h6,
        color = colorResource(id = R.color.textColor),
        modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
    )
    Row(
        modifier = Modifier.padding(bottom = 32.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_volume_low),
            contentDescription = null,
            tint = colorResource(id = R.color.icon_day_nigh_tint)
        )
        // A null volume shows the slider at the midpoint; with Slider's default 0 to 1 range, 0.5f
        // is halfway.
        Slider(
            value = selectedVolume ?: 0.5f,
            onValueChange = { uiState.onVolumeChanged(it) },
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f),
            colors = SliderDefaults.colors(
                thumbColor = colorResource(id = R.color.primary_action_base),
                activeTrackColor = colorResource(id = R.color.brand_primary)
            )
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_volume_up),
            contentDescription = null,
            tint = colorResource(id = R.color.icon_day_nigh_tint)
        )
    }

    // Background music settings
    Text(
        text = stringResource(id = R.string.play_background_music),
        style = MaterialTheme.typography.h6,
        color = colorResource(id = R.color.textColor),
        modifier = Modifier.padding(bottom = 16.dp)
    )

    // Each switch shows its flow's current value and never flips on its own; it changes only after
    // the callback leads the flow to emit a new value.
    SettingSwitch(
        label = stringResource(R.string.background_music_at_open),
        checked = onAppOpenChecked,
        valueChanged = uiState.onAppOpenChanged
    )
    SettingSwitch(
        label = stringResource(R.string.background_during_playback),
        checked = duringPlayChecked,
        valueChanged = uiState.onDuringPlayChanged
    )
    SettingSwitch(
        label = stringResource(R.string.background_after_playback),
        checked = afterPlayCheck,
        valueChanged = uiState.onAfterPlayChanged
    )
    SettingSwitch(
        label = stringResource(R.string.background_outside_the_app),
        checked = outsideTheAppChecked,
        valueChanged = uiState.onOutsideTheAppChanged
    )
}

/**
 * Stateless row; the caller owns the checked value and must pass a new one for the switch to move.
 */
@Composable
fun SettingSwitch(
    label: String,
    checked: Boolean,
    valueChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // A tap anywhere on the row sends the opposite of the shown value, for example
                // false when checked is true, which matches what the Switch itself reports when it
                // is tapped.
                valueChanged.invoke(!checked)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.body1,
            color = colorResource(id = R.color.textColor),
            modifier = Modifier.weight(1f)
        )

        // onCheckedChange goes straight to valueChanged, so tapping the switch and tapping the row
        // both send the same value through the same callback.
        Switch(
            checked = checked,
            onCheckedChange = valueChanged,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color(0xFF00A4C5),
                checkedTrackColor = Color(0xFF00A4C5),
                uncheckedThumbColor = Color(0xFF00A4C5)
            )
        )
    }
}


/**
 * Builds BackgroundMusicUiState with its no-argument constructor, so the preview shows whatever
 * initial values that constructor gives.
 */
@Preview
@Composable
fun Preview() {
    BackgroundMusicServiceContent(uiState = BackgroundMusicUiState())
}
