/*
 * Hosts the quick-help topic list. Once the view exists, it observes QuickHelpViewModel's topics
 * and asks the view model to load them. Each delivery hides the spinner and installs a fresh
 * QuickHelpAdapter. The fragment is itself the adapter's listener. A tap shows the spinner again,
 * waits for the Intent the view model builds for that topic, starts it, and logs an analytics
 * event naming the topic.
 */
package `is`.abide.ui.newimpl.today.quickhelp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.repository.api.model.Topic
import `is`.abide.ui.newimpl.guides.OnTopicSelectedListener
import `is`.abide.ui.newimpl.util.toGone
import `is`.abide.ui.newimpl.util.toVisible
import `is`.abide.utils.AmplitudeLogger

@AndroidEntryPoint
class QuickHelpFragment : Hilt_QuickHelpFragment(), OnTopicSelectedListener {

    private val quickHelpViewModel: QuickHelpViewModel by viewModels()

    companion object {
        fun getInstance(): QuickHelpFragment {
            return QuickHelpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_quick_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, not when the fragment is.
        quickHelpViewModel.quickHelpEvent.observe(
            viewLifecycleOwner,
            Observer<List<Topic>> { setQuickHelpTopics(it) }
        )
        quickHelpViewModel.getQuickHelp()
    }

    private fun setQuickHelpTopics(topicList: List<Topic>) {
        // Every delivery replaces the adapter with a new one rather than updating the existing
        // one.
        requireView().findViewById<ProgressBar>(R.id.pb_quick_help).toGone()
        val adapter = QuickHelpAdapter(topicList, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view_home_quick_help).adapter =
            adapter
    }

    override fun onTopicSelected(topic: Topic) {
        requireView().findViewById<ProgressBar>(R.id.pb_quick_help)?.toVisible()
        // Each tap registers a new observer on the LiveData returned for that topic. When it
        // emits, the spinner is hidden and the Intent is started.
        quickHelpViewModel.quickHelpSelectedIntent(topic).observe(
            viewLifecycleOwner,
            Observer<Intent> {
                requireView().findViewById<ProgressBar>(R.id.pb_quick_help)?.toGone()
                startActivity(it)
            }
        )
        val params = mutableMapOf<AmplitudeLogger.Property, String>()
        // A topic with a null name is logged with an empty string under the TOPIC property.
        params[AmplitudeLogger.Property.TOPIC] = topic.name ?: ""
        AmplitudeLogger().logEvent(AmplitudeLogger.Event.QUICK_HELP_TAPPED, params)
    }
}
