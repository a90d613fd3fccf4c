/*
 * Binds a fixed list of favourites to cards and reports taps through two callbacks: onOpen for the
 * card and onDelete for the heart icon. The list is a read-only val with no setter, so showing a
 * changed list means building a new adapter.
 */
package `is`.abide.ui.newimpl.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemFavoriteBinding
import `is`.abide.repository.api.model.FavoriteItem
import `is`.abide.ui.extensions.load

/**
 * Favourite cards: a tap opens the prayer, the heart removes the favourite.
 */
class FavoritesAdapter(
    private val items: List<FavoriteItem>,
    private val onOpen: (FavoriteItem) -> Unit,
    private val onDelete: (FavoriteItem) -> Unit
) : RecyclerView.Adapter<FavoritesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemFavoriteBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null at any step of the prayer chain leaves the matching title, scripture or image
         * source null.
         */
        val item = items[position]
        holder.binding.tvTitle.text = item.prayer?.title
        holder.binding.tvScripture.text = item.prayer?.scripture
        /**
         * Cover art from the images block wins, and coverImageUrl is used only when that is null.
         */
        holder.binding.ivTrack.load(item.prayer?.images?.coverArtUrl ?: item.prayer?.coverImageUrl)
        /**
         * Listeners are set again on every bind because holders are recycled. Capturing item ties
         * each tap to the row currently bound.
         */
        holder.binding.cvItem.setOnClickListener { onOpen(item) }
        holder.binding.ivFavoriteAction.setOnClickListener { onDelete(item) }
    }

    override fun getItemCount(): Int = items.size
}
