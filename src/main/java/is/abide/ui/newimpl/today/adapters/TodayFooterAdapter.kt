/*
 * Supplies a single footer row to a RecyclerView: the count is fixed at 1, holders come from
 * OfferingViewHolder.create, and binding sets nothing on them.
 */
package `is`.abide.ui.newimpl.today.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.ui.newimpl.today.viewholders.OfferingViewHolder

class TodayFooterAdapter : RecyclerView.Adapter<OfferingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferingViewHolder {
        return OfferingViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: OfferingViewHolder, position: Int) {

    }
}
