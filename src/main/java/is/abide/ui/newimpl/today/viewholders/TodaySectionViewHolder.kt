/*
 * Base type for today-section holders: each subclass binds one TodaySectionUiModel subtype through
 * the shared bind method.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

abstract class TodaySectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(model: TodaySectionUiModel)
}
