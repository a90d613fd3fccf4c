package `is`.abide.player.ui

import androidx.compose.runtime.Composable
import `is`.abide.repository.api.model.Streaks
import `is`.abide.ui.newimpl.player.music.BackgroundMusicViewModel
import `is`.abide.ux.compose.components.HandleDialogUiState

// Wires the view models into the screen content and handles dialog state.
@Composable
fun PlayerScreen(
    viewModel: UiPlayerViewModel,
    backgroundViewModel: BackgroundMusicViewModel,
    showConfirmationFragment: () -> Unit,
    onShareConfirmation: (Streaks) -> Unit

) {
    // The content receives only state and callbacks, never the view models themselves.
    PlayerScreenContent(
        viewModel.uiState,
        backgroundViewModel.uiState,
        showConfirmationFragment,
        onShareConfirmation
    )

    // Dialog handling stays in this composition, so it is active only while this screen is shown.
    viewModel.uiState.dialogUiStateFlow.HandleDialogUiState()
}
