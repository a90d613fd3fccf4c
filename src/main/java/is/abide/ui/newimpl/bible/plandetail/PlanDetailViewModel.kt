/*
 * Holds the state and user actions of a Bible reading plan detail screen. The view model loads a
 * plan by id from the Bible repository, passes it to the track repository, and turns it into
 * screen data, a plan state and a selected day. The selected day is kept per plan in user
 * preferences and moves to the next unfinished day once per "Abide day", a day that starts at 2
 * AM. Each plan action (start, save, unsave, finish, restart) calls the repository and, when that
 * call succeeds, reloads the plan. `initialize` must run first, because every call uses the stored
 * plan id.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import android.util.Log
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.R
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.player.service.playback.MediaBrowserManager
import `is`.abide.player.util.RepeatOptions
import `is`.abide.repository.BibleRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.player.PlayerEvents
import `is`.abide.ui.newimpl.player.PlayerTrackInfo
import `is`.abide.utils.UserPreferences
import `is`.abide.ux.compose.components.DialogUiState
import `is`.abide.ux.compose.components.dismissDialog
import `is`.abide.ux.compose.components.showMessageDialog
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes one `PlanDetailUiState` that bundles read-only flows and method references, so the
 * screen reads and acts only through `uiState`.
 */
class PlanDetailViewModel @Inject constructor(
    private val bibleRepository: BibleRepository,
    private val trackRepository: TrackRepository,
    private val mediaBrowserManager: MediaBrowserManager,
    private val playerEvents: PlayerEvents,
    private val userPreferences: UserPreferences,
) : ViewModel() {

    /**
     * The plan as last loaded, or null until the first load finishes or when the repository
     * returns none.
     */
    private val _plan = MutableStateFlow<ExtendedPlan?>(null)
    /**
     * A 1-based day number into the plan's pages. Its initial value of 1 stays in place whenever
     * the loaded plan has no pages.
     */
    private val _selectedDay = MutableStateFlow(1)
    private val _isLoading = MutableStateFlow(false)
    /**
     * The repository state is mapped into `_biblePlanState` on each load; `onShowResetDialog` and
     * `onDismissDialog` can later override the mapped value.
     */
    private val _planState = MutableStateFlow(PlanState.NON_STARTED)
    private val _isDescriptionExpanded = MutableStateFlow(false)
    private val _showInfo = MutableStateFlow(false)
    /**
     * Holds the message dialog currently shown, or null when none is shown. It is handed to the
     * screen unwrapped so that the dialog helpers and the screen work on the same flow.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    // Navigation state
    private val _navigateToLibrary = MutableStateFlow(false)

    // Bible-specific state
    private val _planUiData = MutableStateFlow<PlanUiData?>(null)
    /**
     * This state has one more value than `_planState`, RESET_CONFIRMATION, which only
     * `onShowResetDialog` sets.
     */
    private val _biblePlanState = MutableStateFlow(BiblePlanState.NOT_STARTED)
    private val _showResetDialog = MutableStateFlow(false)

    // Media player state - using mediaBrowserManager.isPlayingFlow
    private val isPlaying: MutableStateFlow<Boolean> = mediaBrowserManager.isPlayingFlow

    // UI State
    val uiState =
        PlanDetailUiState(
            planFlow = _plan.asStateFlow(),
            selectedDayFlow = _selectedDay,
            isLoadingFlow = _isLoading.asStateFlow(),
            planStateFlow = _planState.asStateFlow(),
            isDescriptionExpandedFlow = _isDescriptionExpanded.asStateFlow(),
            showInfoFlow = _showInfo.asStateFlow(),
            planUiDataFlow = _planUiData.asStateFlow(),
            biblePlanStateFlow = _biblePlanState.asStateFlow(),
            showResetDialogFlow = _showResetDialog.asStateFlow(),
            onDaySelected = ::onDaySelected,
            onPlanAction = ::onPlanAction,
            onToggleDescription = ::onToggleDescription,
            onPlayDay = ::onPlayDay,
            onPlayTrack = ::onPlayTrack,
            onMarkTrackComplete = ::onMarkTrackComplete,
            onStart = ::onStart,
            onSave = ::onSave,
            onUnsave = ::onUnsave,
            onFinish = ::onFinish,
            onRestart = ::onRestart,
            onReset = ::onReset,
            onMarkComplete = ::onMarkComplete,
            onShowResetDialog = ::onShowResetDialog,
            onDismissDialog = ::onDismissDialog,
            onShowInfo = { show -> _showInfo.value = show },
            dialogUiStateFlow = dialogUiStateFlow,
            // Navigation state and callbacks
            navigateToLibraryFlow = _navigateToLibrary.asStateFlow(),
            onNavigateToLibraryHandled = { _navigateToLibrary.value = false },
            // Playback state from media player
            isPlayingFlow = isPlaying
        )

    // Plan ID to load
    private var planId: String = ""

    // The running plan load, cancelled when a newer load starts
    private var loadJob: Job? = null

    /**
     * Stores the id before loading, because `loadPlanDetail` and every action read `planId` and
     * not a parameter.
     */
    fun initialize(planId: String) {
        this.planId = planId
        loadPlanDetail()
    }

    /**
     * Returns the most recent 2:00:00.000 local time that is not after now. For example, at 01:30
     * it returns 02:00 of the previous day, and at 14:00 it returns 02:00 of today. Two calls made
     * within the same Abide day therefore return equal values, and only crossing a 2 AM boundary
     * makes the result larger.
     */
    private fun getAbideTimestamp(): Long {
        return Calendar.getInstance().apply {
            // If it's before 2 AM, use yesterday as the "Abide day"
            if (get(Calendar.HOUR_OF_DAY) < 2) {
                add(Calendar.DAY_OF_MONTH, -1)
            }
            set(Calendar.HOUR_OF_DAY, 2)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * The result is true only when a 2 AM boundary has passed since the stored timestamp.
     */
    private fun isNewAbideDay(lastAccessTimestamp: Long): Boolean {
        val currentAbideTime = getAbideTimestamp()
        return currentAbideTime > lastAccessTimestamp
    }

    /**
     * Runs as its own coroutine and returns at once, so callers that reload after an action do not
     * wait for the reload to finish.
     */
    fun loadPlanDetail() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val plan = bibleRepository.getExpandedPlan(planId)
                _plan.value = plan
                // The plan, even when null, is passed to the track repository before any screen
                // data is derived from it.
                trackRepository.setCurrentExpandedPlan(plan)
                _planState.value = PlanState.fromString(plan?.state)

                // Update Bible-specific data
                plan?.let { extendedPlan ->
                    val totalDays = extendedPlan.pages?.size ?: 0
                    // Only pages whose `finished` is exactly true count, so null counts as
                    // unfinished. For example, 3 true pages out of 10 give a progress of 3 and "10
                    // DAYS".
                    val completedDays = extendedPlan.pages?.count { it.finished == true } ?: 0
                    val planDuration = "$totalDays DAYS"

                    _planUiData.value = PlanUiData(
                        subtitle = planDuration,
                        sponsor = "Sponsored by Abide",
                        progress = completedDays,
                        totalDays = totalDays,
                        title = extendedPlan.title ?: "Bible Plan",
                        description = extendedPlan.description
                            ?: "A comprehensive Bible reading plan to help you grow in your faith.",
                    )

                    // Update Bible plan state based on repository state
                    _biblePlanState.value = when (_planState.value) {
                        PlanState.NON_STARTED -> BiblePlanState.NOT_STARTED
                        PlanState.SAVED -> BiblePlanState.SAVED
                        PlanState.PROGRESS, PlanState.STARTED -> BiblePlanState.IN_PROGRESS
                        PlanState.FINISHED -> BiblePlanState.COMPLETED
                    }
                }

                // Auto-advance logic based on finished days
                val pages = plan?.pages
                // Day selection runs only for a plan with at least one page. Otherwise
                // `_selectedDay` keeps its earlier value.
                if (!pages.isNullOrEmpty()) {
                    val totalDays = pages.size
                    val currentTimestamp = getAbideTimestamp()
                    val lastAutoAdvanceTimestamp =
                        userPreferences.getLastDayChangeTimestampForPlan(planId)
                    val savedSelectedDay = userPreferences.getLastSelectedDayForPlan(planId)

                    // Find the last finished day
                    val lastCompletedDay = pages.indexOfLast { it.finished == true }
                    // `indexOfLast` returns -1 when no page is finished, which makes this number
                    // 0.
                    val lastCompletedDayNumber = lastCompletedDay + 1 // Convert to 1-based indexing

                    // Check if we should auto-advance based on completed days and timestamp
                    val shouldAutoAdvance =
                        lastAutoAdvanceTimestamp == 0L || currentTimestamp > lastAutoAdvanceTimestamp

                    // A saved day of -1 is treated as the first opening of the plan: day 1 is
                    // chosen and stored together with today's Abide timestamp. Because of that
                    // stored timestamp, the branch below cannot advance again until the next 2 AM.
                    val defaultSelectedDay = if (savedSelectedDay == -1) {
                        Log.d("PlanTag", "First time opening plan - selecting day 1")
                        userPreferences.setLastSelectedDayForPlan(planId, 1)
                        userPreferences.setLastDayChangeTimestampForPlan(planId, currentTimestamp)
                        1
                    } else if (shouldAutoAdvance) {
                        // Calculate next incomplete day (last completed + 1) and cap at available days
                        val nextIncompleteDay = (lastCompletedDay + 2).coerceAtMost(totalDays)

                        // The timestamp is written only when the day changes. Re-selecting the
                        // same day leaves the next auto-advance check due on the next load.
                        if (nextIncompleteDay != savedSelectedDay) {
                            Log.d(
                                "PlanTag",
                                "Auto-advance: last completed: $lastCompletedDayNumber, selecting: $nextIncompleteDay"
                            )
                            // Update preferences only if the day actually changed
                            userPreferences.setLastSelectedDayForPlan(planId, nextIncompleteDay)
                            userPreferences.setLastDayChangeTimestampForPlan(
                                planId,
                                currentTimestamp
                            )
                            nextIncompleteDay
                        } else {
                            // Already on the next incomplete day - keep it
                            Log.d(
                                "PlanTag",
                                "No advance needed - already on next incomplete day: $savedSelectedDay"
                            )
                            savedSelectedDay
                        }
                    } else {
                        // Use saved preference (validate it's within bounds)
                        Log.d("PlanTag", "Not time to auto-advance - keeping day: $savedSelectedDay")
                        // A stored day outside 1..totalDays, for example after the plan has fewer
                        // pages, is clamped. The auto-advance branches above do not clamp the
                        // saved value they keep.
                        savedSelectedDay.coerceIn(1, totalDays)
                    }

                    // The chosen day is only held in the flow here; the preferences were already
                    // written in the branch that chose it.
                    _selectedDay.value = defaultSelectedDay
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Used as the screen's day-picker callback. A manual pick counts as a day change for the
     * auto-advance rule.
     */
    private fun onDaySelected(day: Int) {
        val previousDay = _selectedDay.value
        _selectedDay.value = day

        // Always save selected day preference
        userPreferences.setLastSelectedDayForPlan(planId, day)

        // If the day actually changed (not just re-selecting), update the timestamp
        if (day != previousDay) {
            // Storing the current Abide timestamp makes `currentTimestamp >
            // lastAutoAdvanceTimestamp` false on later loads until the next 2 AM, so a manual
            // choice is not overridden the same day.
            val currentTimestamp = getAbideTimestamp()
            userPreferences.setLastDayChangeTimestampForPlan(planId, currentTimestamp)
            Log.d(
                "PlanTag",
                "User manually changed from day $previousDay to $day - timestamp updated"
            )
        } else {
            Log.d("PlanTag", "User selected same day $day - no timestamp update")
        }
    }

    private fun onPlayDay() {
    }

    private fun onPlayTrack(trackHref: String) {
    }

    /**
     * Reports the track at `href` as finished through the player events, then reloads the plan
     * after a two-second delay. It stops quietly if fetching the track does not succeed.
     */
    private fun onMarkTrackComplete(href: String, planId: String) {
        viewModelScope.launch {
            val track = trackRepository.getContentToPlay(href)
            if (track.status != Status.SUCCESS) return@launch
            val trackInfo = PlayerTrackInfo(
                track = track.data as GuideTrack?,
                categoryLength = "15m",
                contentType = 0,
                enteredFrom = "simulated",
                entryTag = planId,
            )
            // The track is reported with no repeat; the boolean is passed as false.
            playerEvents.onFinish(trackInfo, RepeatOptions.NO_REPEAT, false)
            delay(2000L)
            loadPlanDetail()
        }
    }

    /**
     * Maps each action to the status string sent to `updatePlanStatus`. COMPLETE is sent as
     * "finish", and the plan reloads only when the call reports success.
     */
    private fun onPlanAction(action: PlanAction) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = when (action) {
                    PlanAction.START -> bibleRepository.updatePlanStatus(planId, "start")
                    PlanAction.SAVE -> bibleRepository.updatePlanStatus(planId, "save")
                    PlanAction.UNSAVE -> bibleRepository.updatePlanStatus(planId, "unsave")
                    PlanAction.RESTART -> bibleRepository.updatePlanStatus(planId, "restart")
                    PlanAction.COMPLETE -> bibleRepository.updatePlanStatus(planId, "finish")
                }
                if (success) {
                    loadPlanDetail() // Refresh the plan state
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    // Bible-specific functions
    private fun onToggleDescription() {
        _isDescriptionExpanded.value = !_isDescriptionExpanded.value
    }

    /**
     * Starts the plan the same way as `PlanAction.START`, and also closes the info popup after a
     * successful start.
     */
    private fun onStart() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.updatePlanStatus(planId, "start")
                if (success) {
                    loadPlanDetail()
                    _showInfo.value = false // Close info popup
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Uses the dedicated `savePlan` call and not the "save" status. On success it reloads and
     * shows a dialog whose negative button raises `_navigateToLibrary`. The screen resets that
     * flag through `onClearLibraryNavigation`.
     */
    private fun onSave() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.savePlan(planId)
                if (success) {
                    loadPlanDetail()
                    this@PlanDetailViewModel.showMessageDialog(
                        dialogUiStateFlow = dialogUiStateFlow,
                        title = { "Saved!" },
                        message = { "This plan is now in your library." },
                        positiveText = { "Okay" },
                        negativeText = { "Go to Library" },
                        onPositive = { },
                        onNegative = {
                            _navigateToLibrary.value = true
                        }
                    )
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Uses the dedicated `unsavePlan` call and reloads on success. The screen's state changes only
     * through that reload.
     */
    private fun onUnsave() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.unsavePlan(planId)
                if (success) {
                    loadPlanDetail()
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Uses `finishPlan`, while `onMarkComplete` sends the "finish" status through
     * `updatePlanStatus`.
     */
    private fun onFinish() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.finishPlan(planId)
                if (success) {
                    loadPlanDetail()
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Only shows a confirmation dialog here. The restart request runs in a new coroutine when the
     * positive button is pressed, after this coroutine has already finished.
     */
    private fun onRestart() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                this@PlanDetailViewModel.showMessageDialog(
                    dialogUiStateFlow = dialogUiStateFlow,
                    title = { stringResource(R.string.bible_are_you_sure) },
                    message = { stringResource(R.string.bible_are_you_sure_message) },
                    positiveText = { "Restart" },
                    negativeText = { stringResource(R.string.cancel) },
                    onPositive = {
                        viewModelScope.launch {
                            val success = bibleRepository.updatePlanStatus(planId, "restart")
                            if (success) {
                                loadPlanDetail()
                                _showInfo.value = false
                            }
                        }
                    },
                    onNegative = {
                        this@PlanDetailViewModel.dismissDialog(dialogUiStateFlow)
                    },
                )
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Sends the same "restart" status as `onRestart`, but without a message dialog. It is driven
     * by the `_showResetDialog` flag, which it clears only when the call succeeds.
     */
    private fun onReset() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.updatePlanStatus(planId, "restart")
                if (success) {
                    _showResetDialog.value = false
                    loadPlanDetail()
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Sends the "finish" status directly, with no confirmation step.
     */
    private fun onMarkComplete() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val success = bibleRepository.updatePlanStatus(planId, "finish")
                if (success) {
                    loadPlanDetail()
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Sets the confirmation state and raises the dialog flag together. `onDismissDialog` undoes
     * both.
     */
    private fun onShowResetDialog() {
        _biblePlanState.value = BiblePlanState.RESET_CONFIRMATION
        _showResetDialog.value = true
    }

    /**
     * Rebuilds the plan state from the repository state of the last load, the same way
     * `loadPlanDetail` maps it. If no plan data has loaded yet, the state stays as it is.
     */
    private fun onDismissDialog() {
        _showResetDialog.value = false
        // Back to the state the last load read for the plan
        _planUiData.value?.let {
            _biblePlanState.value = when (_planState.value) {
                PlanState.NON_STARTED -> BiblePlanState.NOT_STARTED
                PlanState.SAVED -> BiblePlanState.SAVED
                PlanState.PROGRESS, PlanState.STARTED -> BiblePlanState.IN_PROGRESS
                PlanState.FINISHED -> BiblePlanState.COMPLETED
            }
        }
    }

    // Plan info actions
    fun showPlanInfo() {
        // This sets the same flag as the `onShowInfo` callback in `uiState` and as `hidePlanInfo`.
        // `onStart` and the restart confirmation also clear it.
        _showInfo.value = true
    }

    fun hidePlanInfo() {
        _showInfo.value = false
    }
}
