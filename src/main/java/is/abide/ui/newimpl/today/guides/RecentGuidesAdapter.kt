/*
 * Shows the recent guides in a RecyclerView and keeps no list of its own: every count and bind
 * reads the list again from GuidesViewModel through getRecentGuides. Each row shows the guide's
 * image, title and step count, plus a progress bar with matching percentage text. A tap on a row
 * passes the guide's href to OnRecentGuideSelectedListener.
 */
package `is`.abide.ui.newimpl.today.guides

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import java.util.Locale

import `is`.abide.R
import `is`.abide.ui.newimpl.guides.GuidesViewModel
import `is`.abide.ui.newimpl.guides.getRecentGuides

class RecentGuidesAdapter(
    private val guidesViewModel: GuidesViewModel,
    private val callback: OnRecentGuideSelectedListener,
) : RecyclerView.Adapter<RecentGuidesAdapter.RecentGuideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGuideViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_recent_guide, parent, false)
        return RecentGuideViewHolder(view)
    }

    /**
     * A null list from the view model counts as zero rows.
     */
    override fun getItemCount(): Int = guidesViewModel.getRecentGuides()?.size ?: 0

    override fun onBindViewHolder(holder: RecentGuideViewHolder, position: Int) {
        val recentGuide = guidesViewModel.getRecentGuides()?.get(position)
        // fit() plus centerCrop() scales the image to the ImageView's measured size and crops any
        // overflow instead of distorting it.
        Picasso.get()
            .load(recentGuide?.imageUrl)
            .fit().centerCrop()
            .into(holder.ivGuideImage)
        holder.tvTitle.text = recentGuide?.title
        // A finished guide always shows 100, whatever its current index. Otherwise the view
        // model's percentage for the current step index and step count is truncated to Int. A
        // missing guide, index or size is passed as 0.
        val percentage =
            if (recentGuide?.finished == true) 100 else guidesViewModel.getProgressPercentage(
                recentGuide?.current?.index ?: 0,
                recentGuide?.size ?: 0
            ).toInt()

        // Upper-cased in the device's default locale.
        val stepsCount = holder.tvStepsCount.context
            .getString(R.string.steps_count, recentGuide?.size?.toString())
            .uppercase(Locale.getDefault())
        val perCount =
            holder.tvPer.context.getString(R.string.percentage, percentage.toString())
        // The bar and the percentage text get the same whole number, so the two always agree.
        holder.pbProgress.progress = percentage

        holder.tvStepsCount.text = stepsCount
        holder.tvPer.text = perCount
        // The listener is set again on every bind, so a recycled row reports the href of the guide
        // it now shows. A null guide or href is passed on as null.
        holder.container.setOnClickListener {
            callback.onRecentGuideSelected(recentGuide?.href)
        }
    }

    /**
     * Each child view is looked up once per inflated row, and later binds reuse these references.
     */
    class RecentGuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivGuideImage: ImageView = itemView.findViewById(R.id.iv_guide_image)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvStepsCount: TextView = itemView.findViewById(R.id.tv_steps_count)
        val pbProgress: ProgressBar = itemView.findViewById(R.id.pb_guide)
        val tvPer: TextView = itemView.findViewById(R.id.tv_per)
        val container: View = itemView.findViewById(R.id.container)
    }

    interface OnRecentGuideSelectedListener {
        fun onRecentGuideSelected(href: String?)
    }
}
