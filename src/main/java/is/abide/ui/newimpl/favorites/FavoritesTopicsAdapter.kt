package `is`.abide.ui.newimpl.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemFavoriteTopicChipBinding

/**
 * The topic chips above the favourites; one chip is checked at a time, and a tap reports its topic.
 */
class FavoritesTopicsAdapter(
    private val topics: List<FavoriteTopic>,
    private val onSelected: (FavoriteTopic) -> Unit
) : RecyclerView.Adapter<FavoritesTopicsAdapter.ViewHolder>() {

    private var selected: Int = RecyclerView.NO_POSITION

    class ViewHolder(val binding: ListItemFavoriteTopicChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemFavoriteTopicChipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val chip = holder.binding.root
        chip.text = topics[position].title
        chip.isCheckable = true
        chip.isChecked = position == selected
        chip.setOnClickListener {
            val old = selected
            selected = if (old == holder.bindingAdapterPosition) RecyclerView.NO_POSITION else holder.bindingAdapterPosition
            notifyItemChanged(old)
            notifyItemChanged(holder.bindingAdapterPosition)
            onSelected(topics[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount(): Int = topics.size

    /** Checks the chip at [position] alone, as when the pager turns to that topic's page. */
    fun setCurrentItem(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }
}
