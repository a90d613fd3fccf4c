/*
 * Binds bedtime-story filters as single-choice items: the item at positionSelected gets the active
 * background and all others the normal one. A tap on another item reports the filter to the
 * callback, records its position and rebinds every row so the highlight moves. A tap on the
 * already selected item does nothing.
 */
package `is`.abide.ui.newimpl.sleep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.R
import `is`.abide.repository.api.model.BtsFilter

class FilterListAdapter(
    private val filterList: List<BtsFilter>,
    private val callback: OnBtsFilterSelectedListener
) : RecyclerView.Adapter<FilterListAdapter.FilterViewHolder>() {

    /**
     * Starts at 0, so the first filter shows as selected before any tap, without the callback
     * being called.
     */
    private var positionSelected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_topic_guide, parent, false)
        return FilterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filterList[position]
        holder.tvTopic.text = filter.title
        holder.tvTopic.setOnClickListener {
            if (positionSelected != position) {
                callback.onBtsFilterSelected(filter)
                positionSelected = position
                notifyDataSetChanged()
            }
        }
        if (position == positionSelected) {
            setSelectedStyle(holder.tvTopic)
        } else {
            setUnselectedStyle(holder.tvTopic)
        }
    }

    private fun setUnselectedStyle(view: TextView) {
        // Both styles use white text; only the background drawable differs.
        setStyle(view, R.drawable.bg_filter_bts_normal, ContextCompat.getColor(view.context, R.color.white))
    }

    private fun setSelectedStyle(view: TextView) {
        setStyle(view, R.drawable.bg_filter_bts_active, ContextCompat.getColor(view.context, R.color.white))
    }

    private fun setStyle(view: TextView, bg: Int, textColor: Int) {
        view.setBackgroundResource(bg)
        view.setTextColor(textColor)
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated layout's root must itself be a TextView, since the cast fails otherwise.
         */
        val tvTopic: TextView = itemView as TextView
    }

    interface OnBtsFilterSelectedListener {
        fun onBtsFilterSelected(filter: BtsFilter)
    }
}
