/*
 * Onboarding screen where the user picks at most one goal from six toggle buttons and then taps a
 * get-started button. That tap asks the host to move to the email step and logs the checked goal's
 * tag, or "unknown", to analytics. When a goal is checked, its tag is stored in preferences and in
 * the activity-scoped view model, and its plan id and tag are passed to the host activity. The
 * listener is set only while attached to a context implementing
 * OnboardingFragmentInteractionListener, so calls through it are skipped otherwise.
 */
package `is`.abide.ui.newimpl.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.core.AbideServices
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.ui.BaseActivity
import `is`.abide.utils.AmplitudeLogger
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GoalsFragment : Hilt_GoalsFragment(), AnalyticsScreen {

    private var listener: OnboardingFragmentInteractionListener? = null
    private var buttons = listOf<GoalButton>()
    /**
     * Scoped to the activity, so the topic written here is shared with the other fragments of the
     * same onboarding activity.
     */
    private val onBoardingViewModel: OnBoardingViewModel by activityViewModels()

    // Goal buttons act as a single-choice group: checking one unchecks the rest
    private val goalButtonClickListener = View.OnClickListener { view: View ->
        if (view is GoalButton) {
            // Only the other buttons are unchecked; the clicked button's own checked state is not
            // changed here.
            buttons.filterNot { it == view }.forEach { it.isChecked = false }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_goals, container, false)

        val getStartedButton = view.findViewById<Button>(R.id.button_get_started)

        val buttonAnxiety = view.findViewById<GoalButton>(R.id.button_anxiety)
        buttonAnxiety.setOnClickListener(goalButtonClickListener)
        val buttonGrow = view.findViewById<GoalButton>(R.id.button_daily)
        buttonGrow.setOnClickListener(goalButtonClickListener)
        val buttonSleep = view.findViewById<GoalButton>(R.id.button_rest)
        buttonSleep.setOnClickListener(goalButtonClickListener)
        val buttonStruggling = view.findViewById<GoalButton>(R.id.button_emotional)
        buttonStruggling.setOnClickListener(goalButtonClickListener)
        val buttonExplore = view.findViewById<GoalButton>(R.id.button_grow)
        buttonExplore.setOnClickListener(goalButtonClickListener)
        val buttonBibleInYear = view.findViewById<GoalButton>(R.id.button_bible_in_an_year)
        buttonBibleInYear.setOnClickListener(goalButtonClickListener)

        // Must be assigned before any goal click, since the click listener and the selection both
        // read this list.
        buttons = listOf(buttonAnxiety, buttonGrow, buttonSleep, buttonStruggling, buttonExplore, buttonBibleInYear)

        getStartedButton.setOnClickListener {
            // Navigation is requested before the selection is read, so the host is notified even
            // when no goal is checked.
            listener?.onNavigateTo(OnboardingActivity.FRAGMENT_INDEX_EMAIL)
            context?.let{

                // Yields null when nothing is checked; otherwise the first checked button in list
                // order, e.g. the rest button when it alone is checked.
                val selectedGoal = buttons.filter { button -> button.isChecked }.getOrNull(0)

                val goalsProps = HashMap<String, String>()
                // The tag serves as the goal id, falling back to "unknown" when no goal is checked
                // or the tag is null.
                val title= selectedGoal?.tag?.toString() ?: "unknown"
                goalsProps["goal_selected"] = title
                lifecycleScope.launch{
                    Analytics.getInstance().setEventWithAmplitude("goals cta tapped", goalsProps)
                }

                if(selectedGoal != null) {
                    (activity as BaseActivity).abideApp.preferences?.goal = selectedGoal.tag.toString()
                    setTopicSelected(selectedGoal.tag.toString())
                    listener?.setInitialPlan(selectedGoal.planId)
                    listener?.setFirstQuickHelpTopic(selectedGoal.tag.toString())

                    // Only the tag "sleep" sets the services flag; other goals leave it unchanged.
                    if(selectedGoal.tag.toString() == "sleep")
                        AbideServices.get().selectedSleepGoal = true
                }else{
                    // With no goal checked, the host gets an empty topic and no initial plan.
                    listener?.setFirstQuickHelpTopic("")
                }
            }
        }

        return view
    }

    private fun setTopicSelected(topicId: String) {
        onBoardingViewModel.topicSelected = topicId
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the event again.
        AmplitudeLogger().logEvent(AmplitudeLogger.Event.GOALS_SCREEN_SHOWN)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getScreenName(): String = "goals_screen"
}
