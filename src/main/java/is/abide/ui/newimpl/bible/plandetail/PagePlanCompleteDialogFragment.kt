/*
 * Shows a plan-progress dialog after a reading page is finished and renders its Compose content
 * from PagePlanCompleteViewModel state. A 1-based page number checked with
 * PlanMilestone.fromProgress against 90 picks the mode: full-screen when it returns a milestone,
 * otherwise the app's bottom-sheet theme. The caller's callbacks are kept in instance fields, and
 * the buttons use them to play the current day's first suggested track or to finish. The same
 * milestone test runs in onCreate to choose the theme and again in onCreateView to set the window
 * flags.
 */
package `is`.abide.ui.newimpl.bible.plandetail

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.repository.TrackRepository
import `is`.abide.ux.compose.theme.AppTheme
import javax.inject.Inject

/**
 * Hilt injects trackRepository into this fragment, so the field is ready before onCreateView reads
 * it.
 */
@AndroidEntryPoint
class PagePlanCompleteDialogFragment : Hilt_PagePlanCompleteDialogFragment() {

    companion object {
        const val TAG = "PagePlanCompleteDialog"
        const val ARG_PAGE_INDEX = "arg_page_index"
        private const val ARG_NEXT_HREF = "next_href"

        /**
         * The page index goes into the arguments bundle, but both callbacks are set directly on
         * the instance before the dialog is shown.
         */
        fun show(fm: FragmentManager, pageIndex: Int, onPlaySuggested: (String) -> Unit, onDone: (() -> Unit)? = null) {
            val dialog = PagePlanCompleteDialogFragment()
            dialog.arguments = Bundle().apply {
                putInt(ARG_PAGE_INDEX, pageIndex)
            }
            dialog.onPlaySuggestedCallback = onPlaySuggested
            dialog.onDoneCallback = onDone
            dialog.show(fm, TAG)
        }

        /**
         * Only nextHref is put in the arguments, so no page index is stored; onContinue runs with
         * nextHref when the dialog is finished.
         */
        fun show(fm: FragmentManager, nextHref: String, onContinue: (String) -> Unit) {
            val dialog = PagePlanCompleteDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(ARG_NEXT_HREF, nextHref)
            }
            dialog.onDoneCallback = { onContinue(nextHref) }
            dialog.show(fm, TAG)
        }
    }

    private var onPlaySuggestedCallback: ((String) -> Unit)? = null
    private var onDoneCallback: (() -> Unit)? = null

    /**
     * Stays null when the arguments have no page index, which onCreateView then treats as index 0.
     */
    private var pageIndexArg: Int? = null
    private var nextHref: String? = null
    private val viewModel: PagePlanCompleteViewModel by viewModels()

    @Inject
    lateinit var trackRepository: TrackRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(ARG_PAGE_INDEX)) {
                pageIndexArg = it.getInt(ARG_PAGE_INDEX)
            }
            nextHref = it.getString(ARG_NEXT_HREF)
        }
        
        // getInt returns 0 for a missing key, so a dialog opened through the nextHref overload
        // gets page number 1; a page index of 29 gives page number 30.
        val pageNumber = arguments?.let { it.getInt(ARG_PAGE_INDEX) + 1 } ?: 0
        val milestone = PlanMilestone.fromProgress(pageNumber, 90)
        
        // setStyle runs here because DialogFragment applies the style when it builds the dialog,
        // which happens after onCreate.
        if (milestone != null) {
            // Use full screen theme for milestones
            setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        } else {
            // Keep bottom sheet theme for normal completions
            setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Determine if we should use fullscreen mode for milestones
        val pageNumber = (pageIndexArg ?: 0) + 1
        // The milestone test is repeated because the theme is already set, but the window flags
        // need the dialog that exists at this point.
        val milestone = PlanMilestone.fromProgress(pageNumber, 90)
        val isMilestone = milestone != null
        
        // Configure dialog based on mode
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            
            // FLAG_FULLSCREEN hides the status bar only in milestone mode; the transparent
            // background applies in both modes.
            if (isMilestone) {
                // Full screen milestone mode
                @Suppress("DEPRECATION")
                window.setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        }
        
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val uiState = viewModel.uiState
                    // The collected value is discarded, but collecting it still makes this content
                    // recompose whenever the expanded plan changes.
                    trackRepository.getCurrentExpandedPlanInternal().collectAsState()
                    val totalDays = uiState.totalDays.collectAsState().value
                    val currentDay = uiState.currentDay.collectAsState().value
                    val series = uiState.series.collectAsState().value
                    val bonusTrack = uiState.bonusTrack.collectAsState().value
                    
                    PlanCompletionScreen(
                        totalDays = totalDays,
                        currentDay = currentDay,
                        series = series,
                        bonusTrack = bonusTrack,
                        onPlaySuggested = {
                            val dayIndex = (uiState.currentDay.value - 1).coerceAtLeast(0)
                            val day = viewModel.trackRepository.getCurrentExpandedPlanInternal().value?.pages?.getOrNull(dayIndex)
                            val urlToPlay = day?.suggestedTracks?.firstOrNull()?.href
                            if (!urlToPlay.isNullOrEmpty()) {
                                // The callback runs and the dialog closes only when an href
                                // exists; otherwise the dialog stays open and the click is only
                                // logged.
                                onPlaySuggestedCallback?.invoke(urlToPlay)
                                dismiss()
                            } else {
                                Log.d("PlanTag", "No suggested track href to play")
                            }
                        },
                        onShare = { text ->
                            val sendIntent = Intent().apply {
                                // ACTION_SEND with type text/plain routes the text through the
                                // system chooser created below.
                                action = Intent.ACTION_SEND
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, "https://plan-share.example/invite")
                            }
                            val shareIntent = Intent.createChooser(sendIntent, "Share Plan")
                            startActivity(shareIntent)
                        },
                        onDone = {
                            Log.d("PlanTag", "Page complete dialog - Done clicked, closing player")
                            onDoneCallback?.invoke()
                            dismiss()
                        }
                    )
                }
            }
        }
    }
}
