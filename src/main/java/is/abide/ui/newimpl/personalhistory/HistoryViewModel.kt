package `is`.abide.ui.newimpl.personalhistory

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.api.model.Respose.PageResponseModel
import `is`.abide.base.BaseViewModel
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.AmplitudeLogger
import javax.inject.Inject
import kotlinx.coroutines.launch

class HistoryViewModel @Inject constructor(
  app: Application,
  private val trackRepository: TrackRepository,
  private val accountRepository: AccountRepository
) : BaseViewModel(app) {

  val historyActivityData = SingleLiveEvent<PageResponseModel<HistoryItemModel>>()
  @JvmField
  val playerIntent = SingleLiveEvent<Intent>()

  /** The player intents, for the callers that ask for them as a getter (the history fragment). */
  fun getPlayerIntent(): SingleLiveEvent<Intent> = playerIntent

  /** Posts to playerIntent the player for the history item at [url], as the history screen opens it. */
  fun getPlayerIntent(url: String?) {
    playerIntent.value = PlayerActivity.getIntent(abideApplication, 0, url, false, "", "",
      AmplitudeLogger.EventLocation.HISTORY_SCREEN_CELL)
  }

  // Accumulates every fetched page; prepareList returns it without duplicates
  val historyList: MutableList<HistoryItemModel> = mutableListOf()
  fun prepareList(newList: List<HistoryItemModel>): List<HistoryItemModel> {
    historyList.addAll(newList)
    // The stored list keeps duplicates; distinct drops later equal items, so earlier pages keep
    // their order.
    return historyList.distinct()
  }

  fun fetchPagedHistory(href: String?) {
    viewModelScope.launch {
      // Without a page link, start from the account's own history link
      val historyMediaUrl = if (href.isNullOrEmpty()) {
        // With no account history link, the request goes out with an empty string.
        accountRepository.getAccount().data?.history?.href ?: ""
      } else href

      val response = accountRepository.getAccountHistory(
        historyMediaUrl
      )
      // Failures and empty responses post nothing, so observers get no event.
      when (response.status) {
        Status.SUCCESS -> {
          response.data?.let {
            // postValue hands the page to the main thread from the coroutine.
            historyActivityData.postValue(it)
          }
        }

        else -> {}
      }
    }
  }
}
