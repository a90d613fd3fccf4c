/*
 * Shows how much storage offline meditations, stories and background scenes take, with a delete
 * button for each. onCreate copies four LiveData streams from DownloadManagerViewModel into
 * Compose state, then asks the view model to measure the downloads. It draws one StorageRow per
 * kind, plus a spinner while showProgress is true. The rows read the state values, so each
 * LiveData update recomposes the screen.
 */
package `is`.abide.ui.newimpl.downloadmanager

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

/** Storage of the downloads: the size of the meditations, stories and scenes kept offline, each deletable. */
@AndroidEntryPoint
class DownloadManagerActivity : Hilt_DownloadManagerActivity() {

    /**
     * Resolved lazily, with the factory from Hilt_DownloadManagerActivity, on its first use after
     * super.onCreate has injected the activity.
     */
    private val viewModel: DownloadManagerViewModel by viewModels()
    private val meditationsSize = mutableStateOf("")
    private val storiesSize = mutableStateOf("")
    private val backgroundsSize = mutableStateOf("")
    /**
     * Starts true so the spinner shows until the view model reports otherwise.
     */
    private val showProgress = mutableStateOf(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.meditationsSize.observe(this) { meditationsSize.value = it }
        viewModel.storiesSize.observe(this) { storiesSize.value = it }
        viewModel.backgroundsSize.observe(this) { backgroundsSize.value = it }
        viewModel.showProgress.observe(this) { showProgress.value = it }
        // Called after the observers are attached; it runs on every onCreate, including after a
        // rotation, while viewModels() keeps the same view model.
        viewModel.getDownloadedContentSize()
        setContent {
            AppTheme {
                Column(Modifier.padding(16.dp)) {
                    StorageRow(stringResource(R.string.meditations), meditationsSize.value, viewModel::deleteMeditationTracks)
                    StorageRow(stringResource(R.string.stories_title), storiesSize.value, viewModel::deleteStoryTracks)
                    StorageRow(stringResource(R.string.background_music_screen_title), backgroundsSize.value, viewModel::deleteBackgroundScenes)
                    if (showProgress.value) CircularProgressIndicator()
                }
            }
        }
    }
}

@Composable
private fun StorageRow(title: String, size: String, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        // weight(1f) gives the text column the spare width, which pushes the delete button to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(title)
            Text(size)
        }
        // Pressing it calls the view-model method right away, with no confirmation step.
        TextButton(onClick = onDelete) { Text(stringResource(R.string.button_delete)) }
    }
}
