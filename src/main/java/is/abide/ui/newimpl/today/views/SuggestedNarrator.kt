/*
 * Shows suggested narrators in a horizontal RecyclerView through an inline ListAdapter that diffs
 * by href and binds each row directly in onBindViewHolder. Three listeners, for follow, unfollow
 * and row taps, are stored on the view and looked up when a tap happens, so any of them may be set
 * before or after data arrives. Follow state decides which of the two buttons is visible. Both
 * buttons report the follow link, while a row tap reports the href.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemNarratorTodayBinding
import `is`.abide.databinding.SuggestedNarratorSectionBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * Narrators suggested to follow: a horizontal row with a follow or unfollow button on each, and a
 * view-all link. Follow and unfollow report the narrator's follow link, a tap its href.
 */
class SuggestedNarrator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnNarratorListener {
        fun onNarrator(href: String)
    }

    /**
     * A tap whose listener is still null does nothing, because of the safe calls in bind.
     */
    private var onFollow: OnNarratorListener? = null
    private var onUnFollow: OnNarratorListener? = null
    private var onItemClick: OnNarratorListener? = null

    private val viewBinding = SuggestedNarratorSectionBinding.inflate(layoutInflater, this)

    private val adapter = object : ListAdapter<TodaySectionItem.SuggestedNarratorContent, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TodaySectionItem.SuggestedNarratorContent>() {
            // Row identity is the href, so a narrator whose follow state changes in a newly
            // submitted list updates in place.
            override fun areItemsTheSame(
                oldItem: TodaySectionItem.SuggestedNarratorContent,
                newItem: TodaySectionItem.SuggestedNarratorContent
            ) = oldItem.href == newItem.href

            override fun areContentsTheSame(
                oldItem: TodaySectionItem.SuggestedNarratorContent,
                newItem: TodaySectionItem.SuggestedNarratorContent
            ) = oldItem == newItem
        }
    ) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ListItemNarratorTodayBinding.inflate(parent.layoutInflater, parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            val binding = ListItemNarratorTodayBinding.bind(holder.itemView)
            binding.narratorImageView.load(item.coverImageUrl)
            // A narrator with a null name shows its title instead.
            binding.narratorTextView.text = item.name ?: item.title
            // isFollowing is nullable, and null counts as not following. So null or false shows
            // Follow, only true shows Unfollow, and exactly one button is visible for every value.
            binding.btnFollow.isVisible = item.isFollowing != true
            binding.btnUnfollow.isVisible = item.isFollowing == true
            // Without a following link, the href is used for both follow and unfollow.
            val followHref = item.followingHref ?: item.href
            binding.btnFollow.setOnClickListener { onFollow?.onNarrator(followHref) }
            binding.btnUnfollow.setOnClickListener { onUnFollow?.onNarrator(followHref) }
            // Row taps report href even when a separate following link exists.
            binding.root.setOnClickListener { onItemClick?.onNarrator(item.href) }
        }
    }

    init {
        viewBinding.rvNarrators.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvNarrators.adapter = adapter
    }

    fun setSectionTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    /**
     * The buttons do not toggle themselves. A follow change appears only when a list with the
     * updated isFollowing is submitted here.
     */
    fun renderViewState(items: List<TodaySectionItem.SuggestedNarratorContent>) {
        adapter.submitList(items)
    }

    fun setOnViewAllClickListener(listener: () -> Unit) {
        viewBinding.tvViewAll.setOnClickListener { listener() }
    }

    fun setOnFollowListener(listener: OnNarratorListener) {
        onFollow = listener
    }

    fun setOnUnFollowListener(listener: OnNarratorListener) {
        onUnFollow = listener
    }

    fun setOnNarratorItemClick(listener: OnNarratorListener) {
        onItemClick = listener
    }
}
