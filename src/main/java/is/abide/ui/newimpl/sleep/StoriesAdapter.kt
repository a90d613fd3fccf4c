/*
 * Binds a nullable list of prayers to story thumbnails inflated from a layout the caller chooses,
 * each with an image, a lock icon and a new badge. The premium check is a function that is called
 * on every bind and click, so a change in account state shows on the next bind. A tap is throttled
 * to once per second across all rows. It records the adapter's topic as recently played when a
 * topic is set, and opens the subscribe screen only for a locked story.
 */
package `is`.abide.ui.newimpl.sleep

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.ImageLoader

import `is`.abide.R
import `is`.abide.api.model.Prayer
import `is`.abide.api.model.Topic
import `is`.abide.core.AbideServices
import `is`.abide.ui.BaseActivity
import `is`.abide.ui.extensions.load
import `is`.abide.ui.newimpl.guides.TopicViewModel
import `is`.abide.ui.newimpl.payment.SubscribeActivity

class StoriesAdapter(
    private val activity: BaseActivity,
    private val mItems: List<Prayer>?,
    private val mStoryLayout: Int,
    private val topicViewModel: TopicViewModel?,
    private val isPremiumAccount: () -> Boolean
) : RecyclerView.Adapter<StoriesAdapter.ViewHolder>() {

    /**
     * Set through setTopic and null until then; while null, taps record no recent topic.
     */
    var topic: Topic? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(mStoryLayout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this is reached only when mItems is non-null.
        val prayer = mItems!![position]
        holder.storyImageView.setBackgroundResource(R.drawable.bg_story_thumbnail)
        val imageUrl = prayer.imageUrl
        holder.storyImageView.load(imageUrl)
        holder.setPrayer(prayer)
        // A story is locked only when it is premium and the account is not. For example, premium =
        // true with isPremiumAccount() false shows the lock, while a premium account hides every
        // lock.
        val isPaywallLocked = !isPremiumAccount() && prayer.premium
        holder.lockView.visibility = if (isPaywallLocked) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the badge's space, so thumbnails line up whether or not
        // they are new.
        holder.newBadgeView.visibility = if (prayer.isNew) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return mItems?.size ?: 0
    }

    fun hasTopic(): Boolean {
        return topic != null
    }

    /**
     * Displays one story thumbnail
     */
    inner class ViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        val storyImageView: ImageView
        val lockView: ImageView
        val newBadgeView: ImageView
        var mPrayer: Prayer? = null

        fun setPrayer(prayer: Prayer) {
            mPrayer = prayer
            // A new listener is attached on each bind; it reads mPrayer when tapped, so it acts on
            // the prayer from the latest bind.
            mItemView.setOnClickListener(OnClickForDetailListener())
        }

        private inner class OnClickForDetailListener : View.OnClickListener {

            override fun onClick(v: View) {
                val clickTime = System.currentTimeMillis()
                // lastClickTime lives on the adapter, so a tap on any row blocks taps on all rows
                // for 1000 ms. Because it starts at construction time, taps in the adapter's first
                // second are ignored too.
                if (clickTime - lastClickTime < CLICK_TIME_INTERVAL) {
                    return
                }

                // Prevent rapidly clicking or double clicking on the same item
                lastClickTime = clickTime

                if (topic != null) {
                    topicViewModel?.setRecentTopicPlayed(topic!!.name)
                }

                // setPrayer assigns mPrayer before it attaches this listener, so mPrayer is set
                // whenever a tap arrives.
                if (!isPremiumAccount() && mPrayer!!.premium) {
                    startSubscribeActivity()
                }
            }
        }

        fun startSubscribeActivity() {
            val intent = Intent(activity, SubscribeActivity::class.java)
            // The "entered_from" extra tells SubscribeActivity that the user came from a story.
            intent.putExtra("entered_from", "story")
            activity.startActivity(intent)
        }

        init {
            // The layout passed as mStoryLayout must contain all three ids; a missing one makes
            // the holder fail here when it is created.
            storyImageView = mItemView.findViewById<View>(R.id.image_view_story) as ImageView
            lockView = mItemView.findViewById<View>(R.id.image_view_lock) as ImageView
            newBadgeView = mItemView.findViewById<ImageView>(R.id.text_view_new)
        }
    }

    companion object {
        private val sImageLoader: ImageLoader = AbideServices.get().imageLoader
    }

    private var lastClickTime = System.currentTimeMillis()
    private val CLICK_TIME_INTERVAL = 1000L
}

/** Sets the stories' topic, for the callers that set it as a setter (the topic tab). */
fun StoriesAdapter.setTopic(topic: Topic?) {
    // Affects only later taps; no rows are rebound.
    this.topic = topic
}
