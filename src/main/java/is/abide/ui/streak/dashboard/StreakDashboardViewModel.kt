/*
 * Backs a streak dashboard screen. On creation it loads the user's streak record and then the
 * account, and publishes them through mutable flows gathered into one StreakDashboardUiState,
 * together with the streak toggle, the current week's dates and a premium flag. The UI reads those
 * flows and calls back through the state's lambdas to flip the streak preference, request the
 * daily meditation or change share-overlay visibility. When the streak fetch fails, the week's
 * dates are still filled in so the calendar can render.
 */
package `is`.abide.ui.streak.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.MeditationRepository
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.api.model.Account
import `is`.abide.repository.api.model.Streaks
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.UserPreferences
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StreakDashboardViewModel @Inject constructor(
    val preferences: UserPreferences,
    private val api: Endpoints?,
    val accountRepository: AccountRepository,
    private val meditationRepository: MeditationRepository
) : ViewModel() {

    val streaksState = MutableStateFlow<Streaks?>(null)
    /**
     * Seeded from the stored preference and kept in step with it by onSteakStatusChanged.
     */
    private val enableStreaksFlow = MutableStateFlow(preferences.enableStreakState)
    private val completedDays = MutableStateFlow<List<LocalDate>>(emptyList())
    private val daysOfThisWeekFlow = MutableStateFlow<List<LocalDate>>(emptyList())
    /**
     * Read once from cached account data at construction; nothing here updates it later.
     */
    private val isPremium = MutableStateFlow(preferences.accountData?.premiumAccess ?: false)
    private val accountFlow = MutableStateFlow<Account?>(null)
    /**
     * One-shot event that carries the daily meditation's href to an observer.
     */
    val currentMediation = SingleLiveEvent<String>()

    init {
        // getStreaks is awaited before getAccount is called, but getAccount launches its own
        // coroutine, so it does not block this one.
        viewModelScope.launch {
            getStreaks()
            getAccount()
        }
    }

    /**
     * The lambdas wrap private methods so the UI can trigger them through the state alone.
     */
    val uiState = StreakDashboardUiState(
        streaks = streaksState,
        enableStreaksFlow = enableStreaksFlow,
        selectedDates = completedDays,
        currentWeekDateFlow = daysOfThisWeekFlow,
        isPremium = isPremium,
        onStreakChanged = { onSteakStatusChanged() },
        account = accountFlow,
        getDailyMeditation = { getDailyMeditation(it) },
        showShareOverlay = accountRepository.showShareOverlay,
        onChangeShareOverlayVisibility = { accountRepository.showShareOverlay.value = it }
    )

    suspend fun getStreaks() {
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other
        // exception, like a null api, becomes null and takes the fallback branch.
        val apiCall = try {
            api?.getStreaks()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }

        when {
            apiCall == null -> {
                daysOfThisWeekFlow.value = getCurrentWeekDates()
            }
            apiCall.isSuccessful -> {
                val items = apiCall.body()
                // Only the first record of the body is used. A null or empty body leaves the
                // streak flows unchanged, but the week is still set.
                val item = items?.firstOrNull()

                if (item != null) {
                    streaksState.value = item
                    accountRepository.calculateIsInGracePeriod(item.dates)
                    // Each date string must match yyyy-MM-dd, or parse throws, and nothing here
                    // catches that. Null dates give an empty list.
                    completedDays.value = item.dates?.map {
                        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        java.time.LocalDate.parse(it, formatter)
                    }.orEmpty().toList()
                }

                daysOfThisWeekFlow.value = getCurrentWeekDates()
            }
            else -> {
                daysOfThisWeekFlow.value = getCurrentWeekDates()
            }
        }
    }

    fun getAccount() {
        viewModelScope.launch {
            val resource = accountRepository.getAccount()
            if (resource.status == Status.SUCCESS) {
                accountFlow.value = resource.data
            }
        }
    }

    private fun onSteakStatusChanged() {
        // Writes the flipped value to preferences first, then republishes the stored value so the
        // flow mirrors it.
        preferences.enableStreakState = preferences.enableStreakState.not()
        enableStreaksFlow.value = preferences.enableStreakState
    }

    private fun getCurrentWeekDates(): List<LocalDate> {
        val currentDate = LocalDate.now()
        // with(MONDAY) stays inside the Monday-first ISO week, so a Sunday maps six days back. For
        // a Wednesday, Monday is two days back, and the seven dates run from Monday to Sunday.
        val mondayOfCurrentWeek = currentDate.with(DayOfWeek.MONDAY)
        return (0..6).map { mondayOfCurrentWeek.plusDays(it.toLong()) }
    }

    private fun getDailyMeditation(onResult: () -> Unit) {
        viewModelScope.launch {
            val resource = meditationRepository.getDailyMeditation()
            if (resource.data != null) {
                currentMediation.postValue(resource.data?.href)
            }
            // Runs whether or not a meditation was found, so callers can always clear a loading
            // state.
            onResult()
        }
    }
}
