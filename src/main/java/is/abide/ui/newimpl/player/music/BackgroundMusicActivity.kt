/*
 * Hosts the background music screen. On creation it asks the view model to load all scenes and
 * start music, then renders BackgroundMusicScreen inside AppTheme with that same view model, and
 * clears the new-music indicator flag in the user preferences. On destroy it asks the view model
 * to check player status.
 */
package `is`.abide.ui.newimpl.player.music

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.analytics.Analytics
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

@AndroidEntryPoint
class BackgroundMusicActivity : Hilt_BackgroundMusicActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: UserPreferences

    val viewModel: BackgroundMusicViewModel by viewModels()

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so loading begins before the first composition; what the
        // true argument controls lies in the view model.
        viewModel.getAllScenesAndPlayMusic(true)
        setContent {
            AppTheme {
                BackgroundMusicScreen(viewModel)
            }
        }

        // Update preferences to remove indicator
        preferences.showNewMusicIndicator = false
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        viewModel.checkPlayerStatus()
        super.onDestroy()
    }
}
