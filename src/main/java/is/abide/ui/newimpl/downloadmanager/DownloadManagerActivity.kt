package `is`.abide.ui.newimpl.downloadmanager

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Storage used by downloaded meditations, stories and background scenes, each with a button that
 * deletes that kind of download; the sizes reload after each delete.
 */
@AndroidEntryPoint
class DownloadManagerActivity : Hilt_DownloadManagerActivity() {

    private val viewModel: DownloadManagerViewModel by viewModels()

    override fun getScreenName(): String = "download_manager_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_manager)
        val meditations = viewModel.meditationsSize.asState("")
        val stories = viewModel.storiesSize.asState("")
        val backgrounds = viewModel.backgroundsSize.asState("")
        val progress = viewModel.showProgress.asState(true)
        (findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as FrameLayout).addView(
            ComposeView(this).apply {
                setContent {
                    AppTheme {
                        Column(modifier = Modifier.padding(16.dp)) {
                            SizeRow(getString(R.string.meditations), meditations.value, viewModel::deleteMeditationTracks)
                            SizeRow(getString(R.string.bedtime_stories), stories.value, viewModel::deleteStoryTracks)
                            SizeRow(getString(R.string.background_music_screen_title), backgrounds.value, viewModel::deleteBackgroundScenes)
                            if (progress.value) CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                        }
                    }
                }
            })
        viewModel.getDownloadedContentSize()
    }

    /** A Compose state that follows the LiveData while this activity lives. */
    private fun <T> LiveData<T>.asState(initial: T) = mutableStateOf(initial).also { state ->
        observe(this@DownloadManagerActivity) { state.value = it }
    }

    @Composable
    private fun SizeRow(label: String, size: String, onDelete: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("$label: $size", modifier = Modifier.weight(1f))
            TextButton(onClick = onDelete) { Text(getString(R.string.button_delete)) }
        }
    }
}
