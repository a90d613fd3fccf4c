/*
 * A fragment that shows a row of topic buttons above one list of meditations, stories and guides
 * for the chosen topic, with a search box that opens search results. Choosing a topic, by a tap or
 * by the default once topics arrive, resets the paged meditation state and points the shared
 * TopicsTabAdapter at that topic. It then requests the first meditations page, stories for a few
 * topics, and guides through GuidesViewModel. Callbacks append to the lists the adapter was built
 * with and report only the changed rows. A generation counter drops meditation pages from an
 * earlier topic, and requests tagged with TAG are cancelled on stop and reissued on resume.
 */
package `is`.abide.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braze.Braze

import dagger.hilt.android.AndroidEntryPoint

import `is`.abide.R
import `is`.abide.api.AbideApi
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Account
import `is`.abide.api.model.PagedResponse
import `is`.abide.api.model.getPrayers
import `is`.abide.api.model.Prayer
import `is`.abide.api.model.Topic
import `is`.abide.core.AbideServices
import `is`.abide.repository.api.model.Guide
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.Status
import `is`.abide.ui.newimpl.guides.GuidesListAdapter
import `is`.abide.ui.newimpl.guides.GuidesViewModel
import `is`.abide.ui.newimpl.guides.TopicViewModel
import `is`.abide.ui.newimpl.guidestep.GuideStepActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.utils.AmplitudeLogger

@AndroidEntryPoint
class TopicsNavbarFragment : Hilt_TopicsNavbarFragment(), AnalyticsScreen, TopicsFragment,
    GuidesListAdapter.OnGuideSelectedListener {
    private lateinit var topicTabs: LinearLayout
    private lateinit var navbar: HorizontalScrollView
    /**
     * Nullable because the view lookup is cast to a nullable type, so every use goes through a
     * safe call.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Filled once, by updateTopics, while it is empty. Button taps do nothing until it holds a
     * topic whose name equals the button's tag.
     */
    private val topics = ArrayList<Topic>()

    /**
     * The same list objects are handed to TopicsTabAdapter, and the code here only mutates them
     * and then calls the adapter's notify methods.
     */
    private val meditations = ArrayList<Prayer>()
    private val guides = ArrayList<Guide>()
    private val stories = ArrayList<Prayer>()

    private var currentTopic: Topic? = null
    /**
     * Link to the next meditations page. It is null when no page has arrived since the last reset,
     * which onResume uses to refetch the first page, and blank when no more pages exist.
     */
    private var nextHref: String? = null
    private var requestsCancelled = false
    /**
     * resetState increments this, and each FetchMeditationsCallback keeps the value it saw when
     * created. If topic A is requested at 3 and the user picks B, the count goes to 4 and A's late
     * page is ignored.
     */
    private var meditationsGeneration = 0

    private var adapter: TopicsTabAdapter? = null
    private var guidesAdapter: GuidesListAdapter? = null
    /**
     * The tag of the button highlighted first and the name setInitialTopic looks for.
     */
    private var defaultTopicName = "anxiety"
    /**
     * Kept as a field, so it outlives the view and lets onCreateView highlight the button with the
     * same tag after the view is recreated.
     */
    private var selectedTopicButton: Button? = null
    /**
     * Assigned in onCreateView. resetState checks that it is initialized before resetting it.
     */
    internal lateinit var scrollListener: EndlessRecyclerViewScrollListener

    private val guidesViewModel: GuidesViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_topics_navbar, container, false)
        val searchInputEdit = view.findViewById<EditText>(R.id.edit_search_input)
        // Search on the keyboard's done action or a hardware enter key
        searchInputEdit.setOnEditorActionListener { _, actionId, event ->
            val handled = (actionId in setOf(EditorInfo.IME_ACTION_DONE, EditorInfo.IME_NULL))
            // The event is null for a soft-keyboard action. A hardware enter sends both a down and
            // an up event, so only the down event launches the search, while the up event is still
            // reported as handled.
            if (handled && (event == null || event.action == KeyEvent.ACTION_DOWN)) {
                AmplitudeLogger().logEvent(AmplitudeLogger.Event.QUERY_SEARCHED)
                val intent = Intent(context, SearchResultsActivity::class.java).apply {
                    action = Intent.ACTION_SEARCH
                    putExtra(SearchManager.QUERY, searchInputEdit.text.toString())
                }
                startActivity(intent)
            }
            handled
        }

        // Built once per fragment with no topic, so it survives view recreation; setCurrentTopic
        // sets its topic later.
        if (adapter == null) {
            adapter =
                TopicsTabAdapter(activity as BaseActivity, meditations, null, stories, topicViewModel)
        }

        navbar = view.findViewById(R.id.navbar)
        topicTabs = view.findViewById(R.id.topic_tabs)

        // Each child of the tab row is cast to Button.
        for (i in 0 until topicTabs.childCount) {
            val topicButton = topicTabs.getChildAt(i) as Button
            topicButton.setOnClickListener { topicButtonTapped(topicButton) }
            // && binds tighter than ||, so a button is highlighted if nothing is selected yet and
            // its tag is the default, or if its tag matches the previous selection. On first
            // creation the "anxiety" button is highlighted; after recreation with "sleep"
            // selected, the sleep button is highlighted instead.
            if (selectedTopicButton == null && topicButton.tag == defaultTopicName || topicButton.tag == selectedTopicButton?.tag) {
                toggleSelectedTopicButton(topicButton)
            }
        }

        recyclerView = view.findViewById<View>(R.id.recycler_view_topic_sections) as RecyclerView?
        recyclerView?.adapter = adapter
        val layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        // Each load-more request asks for nextHref while it is non-blank; resetState on topic
        // change resets this listener too.
        scrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore() {
                if (nextHref != null && !nextHref!!.isBlank()) {
                    abideApi.getPrayers(
                        nextHref!!,
                        FetchMeditationsCallback(activity as BaseActivity),
                        TAG
                    )
                }
            }
        }
        recyclerView?.addOnScrollListener(scrollListener)

        loadAccount()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation topics are still empty, so the tap below finds no match; the default
        // topic is applied when this response reaches updateTopics. When topics already exist, the
        // first tab's topic is selected.
        AbideServices.get().abideApi.getTopics(FetchTopicsCallback(), TAG)
        topicButtonTapped(topicTabs.getChildAt(0) as Button)
        initViews()
    }

    private fun initViews() {
        // The premium check is a lambda, so it reads the account each time it is called. This
        // adapter is handed to TopicsTabAdapter when guides arrive.
        guidesAdapter = GuidesListAdapter(ArrayList(), this, { isPremiumAccount() }, 0,
            showProgress = true, guidesViewModel = guidesViewModel)
    }

    override fun onResume() {
        super.onResume()
        // Only true after onStop has cancelled the tagged requests.
        if (requestsCancelled) {
            requestsCancelled = false
            if (topics.isEmpty()) {
                abideApi.getTopics(FetchTopicsCallback(), TAG)
            }
            currentTopic?.let {
                // If a page had already arrived, nextHref is kept and paging continues from it;
                // otherwise the first page is requested again from a clean state.
                if (nextHref == null) {
                    resetState()
                    abideApi.getPrayers(
                        it.prayersByTopicUrl,
                        FetchMeditationsCallback(activity as BaseActivity),
                        TAG
                    )
                }
            }
        }
        // Runs on every resume, which also re-registers the guides observer.
        currentTopic?.let { getGuides(it.name) }
    }

    /**
     * Every request issued with TAG is cancelled, so no callback updates the lists after stop.
     * onResume fetches guides again, and topics or the first meditations page if they had not arrived.
     */
    override fun onStop() {
        abideApi.cancelRequestsByTag(TAG)
        requestsCancelled = true
        super.onStop()
    }

    /**
     * Does nothing when no loaded topic has the button's tag.
     */
    private fun topicButtonTapped(button: Button) {
        for (topic in topics) {

            if (button.tag == topic.name) {
                toggleSelectedTopicButton(button)
                centerSelectedTab()
                setCurrentTopic(activity as FragmentActivity, topic)
                val map = mutableMapOf<AmplitudeLogger.Property, Any>()
                map[AmplitudeLogger.Property.TOPIC] = topic.name
                AmplitudeLogger().logEvent(AmplitudeLogger.Event.TOPIC_SELECTED, map)
            }
        }
    }

    /**
     * The buttons get hardware layers only while the scroll animation runs. The target scroll
     * centers the selected button: with left 600, width 200 and a navbar 1000 wide, scrollX goes
     * to 600 - 500 + 100 = 200. The selected button must already be set by
     * toggleSelectedTopicButton.
     */
    private fun centerSelectedTab() {
        for (i in 0 until topicTabs.childCount) {
            (topicTabs.getChildAt(i) as Button).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        val animator = ObjectAnimator.ofInt(
            navbar,
            "scrollX",
            selectedTopicButton!!.left - navbar.width / 2 + selectedTopicButton!!.width / 2
        ).setDuration(300)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                for (i in 0 until topicTabs.childCount) {
                    (topicTabs.getChildAt(i) as Button).setLayerType(View.LAYER_TYPE_NONE, null)
                }
            }
        })
        animator.start()
    }

    /**
     * Gives the previous button its plain background and dark text, then gives the new one the
     * selected background and white text.
     */
    private fun toggleSelectedTopicButton(button: Button) {
        if (selectedTopicButton != null) {
            selectedTopicButton?.setBackgroundResource(R.drawable.topic_button)
        }
        selectedTopicButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_near_black
            )
        )

        selectedTopicButton = button
        if (selectedTopicButton != null) {
            selectedTopicButton?.setBackgroundResource(R.drawable.topic_button_selected)
        }

        selectedTopicButton?.setTextColor(Color.WHITE)
    }

    /**
     * Later calls are ignored once topics are stored. An empty array leaves the list empty, so a
     * later call can still fill it.
     */
    override fun updateTopics(activity: Activity, topics: Array<Topic>) {
        if (this.topics.isEmpty()) {
            this.topics.addAll(topics)
            setInitialTopic(activity)
        }
    }

    @Deprecated("User Topic repository for retreive topics, Also to get quick help topics.")
    private inner class FetchTopicsCallback :
        BaseCallback<Array<Topic>>(activity as BaseActivity) {
        private val LOG_TAG = FetchTopicsCallback::class.java.simpleName

        /**
         * The topics go through updateTopics, which selects the default topic on the first fill.
         */
        override fun onSuccess(response: Array<Topic>) {
            updateTopics(activity as Activity, response)
        }

        override fun onError(error: AbideApiError) {
            Log.e(LOG_TAG, "Error on fetching topics: " + error.message, error)
            // A NullPointerException while building or showing the toast is caught and logged at
            // info level.
            try {
                Toast.makeText(
                    activity as Context?,
                    "Could not retrieve topics.",
                    Toast.LENGTH_LONG
                ).show()
            } catch (npe: NullPointerException) {
                Log.i(
                    LOG_TAG,
                    "User most likely disabled toasts. Could not retrieve any Moments."
                )
            }
        }
    }

    /**
     * Selects every topic whose name equals the default. If none matches, no topic is selected and
     * nothing is requested.
     */
    private fun setInitialTopic(activity: Activity) {
        for (topic in topics) {
            if (topic.name == defaultTopicName) {
                setCurrentTopic(activity as FragmentActivity, topic)
            }
        }
    }

    /**
     * Requests the account at its stored link, tagged for cancellation; the result is only logged.
     */
    private fun loadAccount() {
        val accountLink = AbideServices.get().account.href
        abideApi.getAccount(accountLink, object : BaseCallback<Account>(activity as BaseActivity) {
            override fun onSuccess(response: Account) {
                Log.d(TAG, "success")
            }

            override fun onError(error: AbideApiError) {
                Log.e(TAG, error.message)
                error.printStackTrace()
            }

        }, TAG)
    }

    private fun setCurrentTopic(activity: Activity, topic: Topic) {
        // The reset comes first so the generation changes before the new request, and pages still
        // in flight for the old topic are dropped.
        resetState()
        currentTopic = topic
        recyclerView?.smoothScrollToPosition(0)

        if (adapter == null) {
            adapter = TopicsTabAdapter(
                activity as BaseActivity,
                meditations,
                topic,
                stories,
                topicViewModel
            )
        } else {
            adapter?.topic = topic
        }

        // A full refresh is needed because the meditations were cleared and the topic changed.
        adapter?.notifyDataSetChanged()

        abideApi.getPrayers(
            topic.prayersByTopicUrl, FetchMeditationsCallback(activity as BaseActivity),
            TAG
        )

        // Stories are fetched only for topics in TOPICS_WITH_STORIES, after stored stories are
        // dropped. Any other topic drops stored stories.
        if (TOPICS_WITH_STORIES.contains(currentTopic?.name)) {
            stories.clear()
            abideApi.getPrayers(
                topic.storiesByTopicUrl,
                FetchStoriesCallback(activity as BaseActivity),
                TAG
            )
        } else {
            stories.clear()
        }

        getGuides(topic.name)
        // Adds the topic name to the current Braze user's custom attribute array under "topics",
        // if a current user exists.
        Braze.getInstance(requireContext()).currentUser?.addToCustomAttributeArray(BRAZE_TOPICS_ATTRIBUTE_NAME, topic.name)
    }

    private fun getGuides(topicName: String) {
        // Earlier observers are removed first, so repeated calls on topic changes and resumes
        // leave only one observer. viewLifecycleOwner requires that the fragment's view exists.
        guidesViewModel?.guidesEvent?.removeObservers(viewLifecycleOwner)
        guidesViewModel?.guidesEvent?.observe(viewLifecycleOwner, object : Observer<Resource<List<Guide>>> {
            override fun onChanged(guidesResource: Resource<List<Guide>>) {
                when (guidesResource.status) {
                    // Only successful results reach the adapter; loading and error states are
                    // ignored.
                    Status.SUCCESS -> {
                        guides.clear()
                        guidesResource.data?.let {
                            adapter?.setGuides(it, guidesAdapter)
                        }
                    }

                    else -> {
                    }
                }
            }

        })
        guidesViewModel?.getGuides(topic = topicName)
    }

    private inner class FetchStoriesCallback : BaseCallback<PagedResponse> {
        constructor(activity: BaseActivity) : super(activity)

        override fun onSuccess(response: PagedResponse) {
            // Recorded before the append, to tell whether this page brings the first stories.
            val hadStories = stories.isNotEmpty()
            stories.addAll(response.getPrayers())

            if (!response.nextHref.isBlank()) {
                // Each page immediately requests the next until the link is blank, so all pages
                // are fetched without scrolling.
                abideApi.getPrayers(response.nextHref, FetchStoriesCallback(activity as BaseActivity), TAG)
            }

            // The first stories add their title and row; from the story title offset, 2 rows are
            // refreshed when no stories arrived and 4 when some did.
            if (!hadStories && stories.isNotEmpty()) adapter!!.notifyItemRangeInserted(adapter!!.storyTitleOffset, 2)
            if (stories.isEmpty()) {
                adapter!!.notifyItemRangeChanged(adapter!!.storyTitleOffset, 2)
            } else {
                adapter!!.notifyItemRangeChanged(adapter!!.storyTitleOffset, 4)
            }
        }

        override fun onError(error: AbideApiError) {
            Log.e(TAG, "Could not retrieve stories by topic")
        }
    }

    private inner class FetchMeditationsCallback : BaseCallback<PagedResponse> {
        private val generation = meditationsGeneration

        constructor(activity: BaseActivity) : super(activity)

        override fun onSuccess(response: PagedResponse) {
            if (generation != meditationsGeneration) return
            // Stored for the scroll listener's next load-more request.
            nextHref = response.nextHref

            val previousLoadedPrayers = meditations.size
            meditations.addAll(response.getPrayers())
            // New rows follow the prayer title row and the rows already loaded. With a title
            // offset of 2, 10 loaded and 10 new, rows 13 to 22 are inserted.
            adapter?.notifyItemRangeInserted(
                adapter!!.getPrayerTitleOffset() + 1 + previousLoadedPrayers,
                response.getPrayers().size
            )
        }

        override fun onError(error: AbideApiError) {
            Log.e(TAG, "Could not retrieve prayers by topic")
        }
    }

    /**
     * Stories are not cleared here, and the adapter is not notified; callers handle both.
     */
    private fun resetState() {
        if (this::scrollListener.isInitialized) {
            scrollListener.resetState()
        }

        nextHref = null
        meditationsGeneration++
        meditations.clear()
    }

    override fun getScreenName(): String {
        return "topics_screen"
    }

    override fun onGuideSelected(guide: Guide) {
        // A null premium flag counts as premium, so only guides marked false open for accounts
        // without premium access; the rest go to the subscribe screen.
        if (guide.isPremium != false && !isPremiumAccount()) {
            val intent = Intent(context, SubscribeActivity::class.java).apply {
                putExtra("entered_from", "guide_step")
            }
            startActivity(intent)
        } else {
            val intent = Intent(context, GuideStepActivity::class.java).apply {
                putExtra("guide_href", guide.href)
            }
            startActivity(intent)
        }
    }

    /** Whether the signed-in account has premium access (the guides' locks and the paywall read it). */
    private fun isPremiumAccount(): Boolean = AbideServices.get().account.premiumAccess

    companion object {
        /**
         * Read once when the companion is initialized and shared by every instance of this
         * fragment.
         */
        private val abideApi = AbideServices.get().abideApi
        /**
         * Every request here carries this tag, so onStop can cancel them as a group.
         */
        private const val TAG = "TopicsNavbarFragment"
        private const val BRAZE_TOPICS_ATTRIBUTE_NAME = "topics"
        private val TOPICS_WITH_STORIES = arrayOf("sleep","kids")
    }
}
