/*
 * Lays out one topic's detail list as a single RecyclerView: a topic header, then optional titled
 * sections for stories and guides, then a titled list of prayers, or a blank row where content is
 * missing. The three offset properties build on one another and drive both getItemCount and
 * getItemViewType, so section positions move as the story and guide counts change. The stories and
 * guides sections each embed a nested RecyclerView that reuses one shared child adapter. setGuides
 * attaches the guides adapter later and announces the two rows that appear or go. The header's
 * stream button and every prayer row share one click timestamp, which limits player launches to
 * one per second.
 */
package `is`.abide.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.api.model.Prayer
import `is`.abide.api.model.Topic
import `is`.abide.core.AbideServices
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.api.model.Guide
import `is`.abide.ui.newimpl.guides.GuidesListAdapter
import `is`.abide.ui.newimpl.guides.TopicViewModel
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.newimpl.sleep.StoriesAdapter
import `is`.abide.ui.newimpl.sleep.setTopic
import `is`.abide.ui.newimpl.util.HorizontalMarginDecorator
import `is`.abide.utils.AmplitudeLogger

/**
 * The activity is kept as a FragmentActivity for starting the player and subscribe screens. The
 * story list is built once and handed to every stories row.
 */
class TopicsTabAdapter(activity: BaseActivity, private val mPrayers: List<Prayer>, private var mTopic: Topic?, stories: List<Prayer>, private val topicViewModel: TopicViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in init and again on each accepted click, so a click within a second of construction is
     * also ignored.
     */
    private var lastClickTime: Long = 0
    private val CLICK_TIME_INTERVAL: Long = 1000
    val activity: FragmentActivity = activity as FragmentActivity
    /**
     * The premium check is passed as a lambda, so the stories adapter reads the current account
     * state each time it calls it.
     */
    private val mStoriesAdapter: RecyclerView.Adapter<StoriesAdapter.ViewHolder> = StoriesAdapter(activity, stories, R.layout.grid_item_story, topicViewModel, { isPremiumAccount })
    private var guidesAdapter: GuidesListAdapter? = null

    /**
     * This is the stories title position: row 1 below the header, or 0 when there is no topic and
     * no header.
     */
    val storyTitleOffset: Int
        get() = if (mTopic == null) 0 else 1

    /**
     * Each section present adds a title row and a content row. Example: with a topic and 3
     * stories, this is 1 + 2 = 3.
     */
    val plansTitleOffset: Int
        get() {
            var offset = storyTitleOffset
            if (mTopic != null && mStoriesAdapter.itemCount > 0) {
                offset += 2
            }
            return offset
        }

    /**
     * Read from AbideServices on every access, not cached.
     */
    private val isPremiumAccount: Boolean
        get() = AbideServices.get().account.premiumAccess

    /**
     * Continuing the example, 4 guides make this 3 + 2 = 5. Prayers then fill positions 6 onward.
     */
    val prayerTitleOffset: Int
        get() {
            var offset = plansTitleOffset
            if (guidesAdapter != null && guidesAdapter!!.itemCount > 0) {
                offset += 2
            }
            return offset
        }

    init {
        lastClickTime = System.currentTimeMillis()
    }

    /** The topic shown, for the callers that set it as a property (the topic screen). */
    var topic: Topic?
        get() = mTopic
        /**
         * The JVM name keeps this setter apart from the setTopic(Topic) function, whose JVM
         * signature would otherwise be the same. A null value is ignored, so the topic is never
         * cleared.
         */
        @JvmName("putTopic") set(value) {
            value?.let { setTopic(it) }
        }

    val topicTitle: String
        get() = if (mTopic != null) mTopic!!.title else ""

    /**
     * The stories and plans holders get the nested adapter at creation time. The plans holder gets
     * whatever guidesAdapter holds at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == HEADER_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.activity_topics_navbar_header, parent, false)
            return TopicsTabAdapter.HeaderViewHolder(v)
        } else if (viewType == STORIES_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.list_item_topics_stories, parent, false)
            return TopicsTabAdapter.StoriesViewHolder(activity, v, mStoriesAdapter)
        } else if (viewType == PLANS_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.list_item_topics_plans, parent, false)
            return TopicsTabAdapter.PlansViewHolder(activity, v, guidesAdapter)
        } else if (viewType == TITLE_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.list_item_prayers_section_header, parent, false)
            return TitleViewHolder(v)
        } else if (viewType == PRAYER_VIEW_TYPE) {
            val v = inflater.inflate(R.layout.list_item_prayer_simple, parent, false)
            return ViewHolder(activity, v)
        } else {
            val v = inflater.inflate(R.layout.list_item_blank, parent, false)
            return TopicsTabAdapter.BlankViewHolder(v)
        }
    }

    /**
     * Header binding uses mTopic!!. This is sound because getItemViewType returns HEADER only when
     * mTopic is not null. Stories and blank rows need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == HEADER_VIEW_TYPE) {
            val headerViewHolder = holder as TopicsTabAdapter.HeaderViewHolder
            headerViewHolder.mTitleTextView.text = mTopic!!.title
            headerViewHolder.mDescriptionTextView.text = mTopic!!.description

            // The sleep topic gets no stream button. Other topics rebind the listener each time
            // the header is bound.
            if (mTopic!!.name == "sleep") {
                headerViewHolder.mStreamPrayersButton.visibility = View.GONE
            } else {
                headerViewHolder.mStreamPrayersButton.visibility = View.VISIBLE
                headerViewHolder.mStreamPrayersButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Within the time window, the click is dropped without recording it or
                        // launching anything.
                        val currentClickTime = System.currentTimeMillis()
                        // preventing double, using threshold of 1000 ms
                        if (currentClickTime - lastClickTime > CLICK_TIME_INTERVAL) {
                            topicViewModel?.setRecentTopicPlayed(mTopic?.name)
                            lastClickTime = currentClickTime

                            // Premium accounts open the player on the topic's autoplay URL. Other
                            // accounts go to the subscribe screen, tagged with where they came
                            // from.
                            if (isPremiumAccount) {
                                val playerIntent = PlayerActivity.getIntent(activity, 0, mTopic?.autoplayPrayerUrl.orEmpty(), true, mTopic?.name.orEmpty(), mTopic?.autoplayPrayerUrl.orEmpty(), AmplitudeLogger.EventLocation.TOPIC_DETAIL_STREAM_BUTTON, true)
                                activity.startActivityForResult(playerIntent, REQ_PLAYER_ACTIVITY)
                            } else {
                                val intent = Intent(activity, SubscribeActivity::class.java)
                                intent.putExtra("entered_from", "topic_streaming")
                                activity.startActivity(intent)
                            }
                        }
                    }
                })
            }
        } else if (viewType != BLANK_VIEW_TYPE && viewType != STORIES_VIEW_TYPE) {
            // Rebinding the plans row refreshes the nested guides list through its own adapter.
            if (viewType == PLANS_VIEW_TYPE) {
                if (guidesAdapter != null) {
                    guidesAdapter!!.notifyDataSetChanged()
                }
            } else if (viewType == TITLE_VIEW_TYPE) {
                val viewHolder = holder as TopicsTabAdapter.TitleViewHolder
                val titleId: Int
                // The same title holder serves all three sections, so the text is chosen by
                // matching the position against each section's offset. With no stories,
                // storyTitleOffset and plansTitleOffset are both 1, so row 1 falls through to the
                // guides test.
                if (position == storyTitleOffset && mStoriesAdapter.itemCount > 0) {
                    titleId = R.string.stories_title
                } else if (position == plansTitleOffset && guidesAdapter?.itemCount ?: 0 > 0) {
                    titleId = R.string.guides_title
                } else {
                    titleId = R.string.prayers_title
                }
                viewHolder.mTextView.setText(titleId)
            } else if (viewType == PRAYER_VIEW_TYPE) {
                // The prayers start just past their title row. In the example, position 6 maps to
                // index 6 - 5 - 1 = 0.
                val index = position - prayerTitleOffset - 1
                val prayer = mPrayers[index]

                val viewHolder = holder as ViewHolder

                viewHolder.mTitleTextView.text = prayer.title
                viewHolder.mTagsTextView.text = prayer.tagString
                viewHolder.mDurationTextView.text = prayer.formattedDuration
                viewHolder.mPrayerHref = prayer.href
            }
        }
    }

    /**
     * The prayers title row is always counted, so the total is at least 1. In the example, 5 + 1 +
     * 5 prayers gives 11 rows.
     */
    override fun getItemCount(): Int {
        return prayerTitleOffset + 1 + mPrayers.size
    }

    /**
     * The when branches are tested in order, so an earlier constant wins over prayerTitleOffset -
     * 1. With no guides, that value equals a title or stories position already matched, and no
     * plans row appears.
     */
    override fun getItemViewType(position: Int): Int {
        if (mTopic == null) {
            return if (position == 0) {
                BLANK_VIEW_TYPE
            } else {
                PRAYER_VIEW_TYPE
            }
        } else if (guidesAdapter?.itemCount ?: 0 == 0 && mPrayers.size == 0 && mStoriesAdapter.itemCount == 0) {
            return if (position == 0) {
                HEADER_VIEW_TYPE
            } else {
                BLANK_VIEW_TYPE
            }
        } else if (mStoriesAdapter.itemCount == 0) {
            when (position) {
                0 -> return HEADER_VIEW_TYPE
                1 -> return TITLE_VIEW_TYPE
                // With no stories, the guides title sits at 1, so plans is at 2 and the prayers
                // title is at 3.
                prayerTitleOffset - 1 -> return PLANS_VIEW_TYPE
                prayerTitleOffset -> return TITLE_VIEW_TYPE
                else -> return PRAYER_VIEW_TYPE
            }
        } else {
            when (position) {
                0 -> return HEADER_VIEW_TYPE
                1 -> return TITLE_VIEW_TYPE
                2 -> return STORIES_VIEW_TYPE
                3 -> return TITLE_VIEW_TYPE
                // In the example, plans is at 4 and the prayers title is at 5.
                prayerTitleOffset - 1 -> return PLANS_VIEW_TYPE
                prayerTitleOffset -> return TITLE_VIEW_TYPE
                else -> return PRAYER_VIEW_TYPE
            }
        }
    }

    /**
     * This updates the stored topic and the stories adapter, but sends no change notice for this
     * list's own rows.
     */
    fun setTopic(t: Topic) {
        mTopic = t
        val storiesAdapter = mStoriesAdapter as StoriesAdapter
        storiesAdapter.setTopic(t)
    }

    /**
     * Only the first non-null adapter is kept, and later adapter arguments are ignored. The offset
     * is sampled before the update so the change in section size can be detected afterwards.
     */
    fun setGuides(guideList: List<Guide>?, adapter: GuidesListAdapter?) {
        val oldPrayerTitleOffset = prayerTitleOffset
        if (guidesAdapter == null) {
            guidesAdapter = adapter
            // plansTitleOffset + 1 is where the plans row sits once guides exist.
            notifyItemChanged(plansTitleOffset + 1)
        }

        if (guideList != null) {
            guidesAdapter?.updateGuides(guideList)
        }
        // The guides title and plans row come or go with the guides.
        if (prayerTitleOffset > oldPrayerTitleOffset) notifyItemRangeInserted(plansTitleOffset, 2)
        // When the guide count drops to zero, the two rows starting at the guides title are
        // removed. Example: going from 4 guides to 0 moves prayerTitleOffset from 5 to 3 and
        // removes rows 3 and 4.
        if (prayerTitleOffset < oldPrayerTitleOffset) notifyItemRangeRemoved(plansTitleOffset, 2)
    }

    /**
     * Every stories row shows the same shared adapter in a two-column grid.
     */
    private class StoriesViewHolder(context: Context, itemView: View, adapter: RecyclerView.Adapter<StoriesAdapter.ViewHolder>) : RecyclerView.ViewHolder(itemView) {
        private val mRecyclerView: RecyclerView

        companion object {
            private val NUM_COLUMNS = 2
        }

        init {
            mRecyclerView = itemView.findViewById(R.id.recycler_view_topics_stories) as RecyclerView
            mRecyclerView.adapter = adapter
            val layoutManager = GridLayoutManager(context, NUM_COLUMNS)
            mRecyclerView.layoutManager = layoutManager
        }
    }

    /**
     * A horizontal list of guides with a fixed size. The adapter is null if the row is created
     * before setGuides has provided one.
     */
    private class PlansViewHolder(context: Context, itemView: View, adapter: GuidesListAdapter?) : RecyclerView.ViewHolder(itemView) {
        private val mRecyclerView: RecyclerView

        init {
            mRecyclerView = itemView.findViewById(R.id.recycler_view_topics_plans) as RecyclerView
            mRecyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mRecyclerView.layoutManager = layoutManager
            val context = mRecyclerView.context
            val margin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            // The same activity_horizontal_margin value is applied on all four sides of each guide
            // item.
            val horizontalMarginDecorator = HorizontalMarginDecorator(margin, margin, margin, margin)
            mRecyclerView.addItemDecoration(horizontalMarginDecorator)
            mRecyclerView.adapter = adapter
        }
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal var mTitleTextView: TextView
        internal var mDescriptionTextView: TextView
        internal var mStreamPrayersButton: View

        init {

            mTitleTextView = itemView.findViewById(R.id.title) as TextView
            mDescriptionTextView = itemView.findViewById(R.id.description) as TextView
            mStreamPrayersButton = itemView.findViewById(R.id.stream_prayers)
        }
    }

    /**
     * This is an inner class, unlike the other section holders, though it only reads its own view.
     */
    private inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val mTextView: TextView

        init {

            mTextView = view.findViewById(R.id.text_view_section_title) as TextView
        }
    }

    private class BlankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each prayer row handles its own click, using the href stored during binding and the
     * adapter's current topic.
     */
    inner class ViewHolder(var mActivity: FragmentActivity, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        val mTitleTextView: TextView
        val mTagsTextView: TextView
        val mDurationTextView: TextView
        var mPrayerHref: String? = null

        init {
            v.setOnClickListener(this)

            mTitleTextView = v.findViewById(R.id.list_item_prayer_title) as TextView
            mTagsTextView = v.findViewById(R.id.list_item_prayer_tags) as TextView
            mDurationTextView = v.findViewById(R.id.list_item_prayer_duration) as TextView
        }

        /**
         * This shares lastClickTime with the header button, so a row tap within a second of a
         * stream tap is dropped, and the reverse is also true.
         */
        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            // preventing double, using threshold of 1000 ms
            if (currentClickTime - lastClickTime < CLICK_TIME_INTERVAL) {
                return
            }

            topicViewModel?.setRecentTopicPlayed(mTopic?.name)
            lastClickTime = currentClickTime
            // A missing href becomes an empty string. This call passes false where the header's
            // stream call passes true, and it omits the header's trailing argument.
            val intent = PlayerActivity.getIntent(mActivity, 0, mPrayerHref ?: "", false, mTopic?.name.orEmpty(), mTopic?.autoplayPrayerUrl.orEmpty(), AmplitudeLogger.EventLocation.TOPIC_DETAIL_SCREEN_CELL)
            mActivity.startActivityForResult(intent, REQ_PLAYER_ACTIVITY)
        }
    }

    companion object {

        /**
         * These are the view type ids returned by getItemViewType and matched in
         * onCreateViewHolder and onBindViewHolder.
         */
        private val HEADER_VIEW_TYPE = 0
        private val PRAYER_VIEW_TYPE = 1
        private val PLANS_VIEW_TYPE = 2
        private val TITLE_VIEW_TYPE = 3
        private val STORIES_VIEW_TYPE = 4
        private val BLANK_VIEW_TYPE = 5

        /**
         * This is the request code for both player launches, so the hosting activity's result
         * handler receives both under the same code.
         */
        private val REQ_PLAYER_ACTIVITY = 833
    }
}

/** The prayers title's position, for the callers that ask for it as a getter (the topic screen). */
fun TopicsTabAdapter.getPrayerTitleOffset(): Int = prayerTitleOffset
