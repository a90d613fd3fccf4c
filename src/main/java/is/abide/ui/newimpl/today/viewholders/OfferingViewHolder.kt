/*
 * Keeps only the footer binding's root and binds no data; create inflates it into the parent
 * without attaching, leaving that to the RecyclerView.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemOfferingBinding
import `is`.abide.ui.extensions.layoutInflater

/**
 * The Today list's footer row (list_item_offering), as TodayFooterAdapter shows it.
 */
class OfferingViewHolder(viewBinding: ListItemOfferingBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        fun create(parent: ViewGroup): OfferingViewHolder =
            OfferingViewHolder(ListItemOfferingBinding.inflate(parent.layoutInflater, parent, false))
    }
}
