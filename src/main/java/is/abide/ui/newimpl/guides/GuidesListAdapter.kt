/*
 * Binds a mutable list of Guide items to RecyclerView cards. Each card shows a Picasso-loaded
 * image, a title, a step count, a premium lock, a new badge and, optionally, progress.
 * updateGuides replaces the backing list and redraws every row. onCreateViewHolder resizes views
 * for the small size, and onBindViewHolder sets each row's visibility from the guide's flags, the
 * premium lambda and the view model's percentage. Tapping a card passes its guide to the listener.
 */
package `is`.abide.ui.newimpl.guides

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import `is`.abide.R
import `is`.abide.repository.api.model.Guide

class GuidesListAdapter(
        private var guideList: MutableList<Guide>,
        private val callback: OnGuideSelectedListener,
        private val isPremiumAccount: () -> Boolean, // lambda
        private val itemSize: Int = ITEM_SIZE_BIG,
        private val showProgress: Boolean = false,
        private val guidesViewModel: GuidesViewModel? = null
) : RecyclerView.Adapter<GuidesListAdapter.GuideViewHolder>() {

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too. A null argument leaves the list empty, and every row is redrawn because no diff
     * is computed.
     */
    fun updateGuides(guides: List<Guide>?) {
        guideList.clear()
        guides?.let {
            guideList.addAll(0, it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val viewHolder = GuideViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_guide, parent, false))
        // Only ITEM_SIZE_SMALL overrides the image and progress bar sizes; any other value keeps
        // the sizes from the inflated layout.
        if (itemSize == ITEM_SIZE_SMALL) {
            val cardWidth = parent.context.resources.getDimensionPixelSize(R.dimen.guide_width_in_topic)
            val cardHeight = parent.context.resources.getDimensionPixelSize(R.dimen.guide_height_in_topic)
            val heightProgress = parent.context.resources.getDimensionPixelSize(R.dimen.guide_progress_height_in_topic)
            viewHolder.itemView.findViewById<ImageView>(R.id.iv_guide_bg).apply {
                layoutParams.width = cardWidth
                layoutParams.height = cardHeight
            }
            viewHolder.itemView.findViewById<ProgressBar>(R.id.pb_guide_item).layoutParams.height =
                    heightProgress
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return guideList.size
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        val guide = guideList[position]
        // The gradient is made visible only after the image loads successfully; on error nothing
        // is changed.
        Picasso.get().load(guide.imageUrl).fit().centerCrop().into(holder.ivPicture, object : Callback {
            override fun onSuccess() {
                holder.ivGradient.visibility = View.VISIBLE
            }

            override fun onError(e: Exception) {}
        })

        holder.tvStepsCount.text = holder.tvStepsCount.context.getString(R.string.steps_count, "${guide.size}")
        holder.tvTitle.text = guide.title

        holder.container.setOnClickListener { callback.onGuideSelected(guide) }
        // The lock shows only when the account is not premium and isPremium is exactly true; a
        // null isPremium counts as free. The lambda is called on every bind, so a change in
        // account status shows on the next rebind.
        holder.ivLocked.visibility = if (isPremiumAccount() || guide.isPremium != true)
            View.GONE
        else
            View.VISIBLE

        // The done icon, step count and progress bar are changed here only when showProgress is
        // set.
        if (showProgress) {
            if (guide.isFinished == true) {
                holder.tvStepsCount.visibility = View.INVISIBLE
                holder.progressGuide.visibility = View.GONE
                holder.ivDone.visibility = View.VISIBLE
            } else {
                // A missing current index or size is passed as 0. Without a view model, percent is
                // null; null is not 0, so the else branch runs and shows the bar at progress 0.
                val percent: Int? = guidesViewModel?.getProgressPercentage(
                        guide.current?.index ?: 0, guide.size ?: 0)?.toInt()
                // A percentage of exactly 0 is treated as not started, so the step count shows in
                // place of the bar.
                if (percent == 0) {
                    holder.tvStepsCount.visibility = View.VISIBLE
                    holder.ivDone.visibility = View.GONE
                    holder.progressGuide.visibility = View.GONE
                } else {
                    holder.tvStepsCount.visibility = View.INVISIBLE
                    holder.ivDone.visibility = View.GONE
                    holder.progressGuide.visibility = View.VISIBLE
                    holder.progressGuide.progress = percent ?: 0
                }
            }
        }
        // Only isNew equal to true shows the badge; false or null hides it.
        holder.tvNewBadge.visibility = if (guide.isNew == true)
            View.VISIBLE
        else View.GONE

    }

    /**
     * Each child view is looked up once when the holder is created, so binding does not repeat
     * findViewById.
     */
    class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.iv_guide_bg)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_guide_title)
        val tvStepsCount: TextView = itemView.findViewById(R.id.tv_guide_steps)
        val container: View = itemView.findViewById(R.id.guide_container)
        val ivGradient: View = itemView.findViewById(R.id.iv_gradient)
        val ivLocked: ImageView = itemView.findViewById(R.id.iv_premium)
        val ivDone: ImageView = itemView.findViewById(R.id.iv_done_guide)
        val progressGuide: ProgressBar = itemView.findViewById(R.id.pb_guide_item)
        val tvNewBadge: ImageView = itemView.findViewById(R.id.tv_new_badge)
    }

    interface OnGuideSelectedListener {
        fun onGuideSelected(guide : Guide)
    }

    /**
     * These are the values for the itemSize constructor argument; the default is ITEM_SIZE_BIG.
     */
    companion object {
        const val ITEM_SIZE_BIG = 1
        const val ITEM_SIZE_SMALL = 0
    }
}
