package `is`.abide.ui.newimpl.personalhistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.api.model.HistoryItemModel
import `is`.abide.databinding.ListItemHistoryBinding

/**
 * The played items of the personal history, newest first as the server pages them: title and
 * play time; a tap reports the item.
 */
class HistoryAdapter(private val listener: OnHistoryItemSelected) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    interface OnHistoryItemSelected {
        fun itemSelected(track: HistoryItemModel)
    }

    private val items = mutableListOf<HistoryItemModel>()

    /** Shows the given list in place of the one shown before. */
    fun addData(list: List<HistoryItemModel>) {
        items.clear()
        items.addAll(list.distinct())
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ListItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.textTitle.text = item.title
        holder.binding.textTimestamp.text = item.occurredAt?.let { PersonalHistoryDates.label(it) } ?: ""
        holder.binding.root.setOnClickListener { listener.itemSelected(item) }
    }

    override fun getItemCount(): Int = items.size
}
