/*
 * Builds the home "today" screen by inflating a layout with four containers and filling them with
 * the daily meditation, quick help, recent guides and journal child fragments once the view
 * exists. onViewCreated calls initFragments, which skips the work when those children are already
 * present. Each resume logs an "enter" action event under the name returned by getScreenName.
 */
package `is`.abide.ui.newimpl.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.newimpl.today.dailymeditation.DailyMeditationFragment
import `is`.abide.ui.newimpl.today.guides.RecentGuidesFragment
import `is`.abide.ui.newimpl.today.journal.JournalFragment
import `is`.abide.ui.newimpl.today.quickhelp.QuickHelpFragment
import `is`.abide.utils.AnalyticsEventLogger
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class TodayFragment : Hilt_TodayFragment(), AnalyticsScreen {

    /**
     * This name is what onResume passes to logEvent, so every enter event is tagged "home_screen".
     */
    override fun getScreenName(): String = HOME_SCREEN

    companion object {
        const val TAG = "TodayFragment"
        private const val ACTION = "action"
        private const val ENTER = "enter"
        private const val HOME_SCREEN = "home_screen"
        const val MAX_QUICK_HELP_SIZE = 3

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_today, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragments()
    }

    // Places each home section fragment into its container
    private fun initFragments(){
        // The child fragment manager restores its children after recreation, so without this check
        // each container would get a second fragment; only the daily meditation container is
        // tested, on the assumption that all four are added together.
        if (childFragmentManager.findFragmentById(R.id.fl_daily_meditation) != null) return
        val dailyMeditationFragment =
            DailyMeditationFragment.getInstance()
        val quickHelpFragment = QuickHelpFragment.getInstance()
        val recentGuidesFragment =
            RecentGuidesFragment.getInstance()

        // Each add is its own transaction, and commit() schedules it rather than running it at
        // once.
        childFragmentManager.beginTransaction()
            .add(R.id.fl_daily_meditation,dailyMeditationFragment).commit()
        childFragmentManager.beginTransaction()
            .add(R.id.fl_quick_help, quickHelpFragment).commit()
        childFragmentManager.beginTransaction()
            .add(R.id.fl_recent_guides, recentGuidesFragment).commit()

        val journalFragment = JournalFragment.getInstance()
        childFragmentManager.beginTransaction()
            .add(R.id.fl_journal, journalFragment).commit()
    }


    override fun onResume() {
        super.onResume()
        // This guard skips logging when the fragment has no context; requireContext() would throw
        // in that state.
        if(context != null) {
            AnalyticsEventLogger(requireContext())
                .put(ACTION, ENTER).logEvent(screenName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

 }
