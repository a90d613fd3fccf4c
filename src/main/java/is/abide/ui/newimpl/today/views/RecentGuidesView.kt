/*
 * Lists started guides in a horizontal RecyclerView through an inline ListAdapter that diffs by
 * href. Each row's root is cast to RecentGuideView and filled from its guide, so the row layout
 * must have that view as its root. Row taps go to the OnClickListener held here, which is read
 * when the tap happens.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemRecentGuideBinding
import `is`.abide.databinding.RecentGuidesViewBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater

/**
 * A horizontal row of the guides the user has started; a tap reports its guide.
 */
class RecentGuidesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnClickListener {
        fun onClick(guide: TodaySectionItem.RecentGuide)
    }

    private var onClickListener: OnClickListener? = null

    private val viewBinding = RecentGuidesViewBinding.inflate(layoutInflater, this)

    private val adapter = object : ListAdapter<TodaySectionItem.RecentGuide, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TodaySectionItem.RecentGuide>() {
            // The same href means the same row, so an updated guide keeps its position and is
            // shown as a change.
            override fun areItemsTheSame(oldItem: TodaySectionItem.RecentGuide, newItem: TodaySectionItem.RecentGuide) =
                oldItem.href == newItem.href

            override fun areContentsTheSame(oldItem: TodaySectionItem.RecentGuide, newItem: TodaySectionItem.RecentGuide) =
                oldItem == newItem
        }
    ) {
        // The holder keeps no fields, and everything is set on the row view during bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ListItemRecentGuideBinding.inflate(parent.layoutInflater, parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val guide = getItem(position)
            // The cast throws ClassCastException if the row layout's root is anything other than
            // RecentGuideView.
            val guideView = holder.itemView as RecentGuideView
            guideView.renderViewState(guide)
            // This is the row's own View.setOnClickListener. It is reset on every bind so a
            // recycled row reports the guide it now shows.
            guideView.setOnClickListener { onClickListener?.onClick(guide) }
        }
    }

    init {
        viewBinding.recentGuidesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recentGuidesRecyclerView.adapter = adapter
    }

    /**
     * Submitting an empty list clears the row.
     */
    fun renderViewState(guides: List<TodaySectionItem.RecentGuide>) {
        adapter.submitList(guides)
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so taps on this whole
     * view are unaffected and only row taps reach this listener.
     */
    fun setOnClickListener(listener: OnClickListener) {
        onClickListener = listener
    }
}
