package `is`.abide.player.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private class PlayerPageEmitter internal constructor(
  private val uiState: PlayerUiState,
  private val playerPagesState: State<List<String>>
) : FlowCollector<Int> {
  // Reports the href of the current page, skipping the first page and single-page lists.
  override suspend fun emit(value: Int) = try {
      // Index 0, and every index when the list has only one page, leave the href unchanged.
      if (playerPagesState.value.size > 1 && value != 0) {
        uiState.onUpdateHref(playerPagesState.value[value].orEmpty())
      } else Unit
    } catch (e: IndexOutOfBoundsException) {
      // Any index past the end of the page list is only logged.
      Timber.e("error")
    }.let { }
}
