/*
 * Shows recently played items in a horizontal RecyclerView backed by an inline ListAdapter that
 * diffs by href and inflates one tile layout per row. Each bind converts the item with
 * toTileUiModel, renders it on the tile, and for the music and story kinds also applies the tile's
 * sleep styling. Row taps go to the OnItemClickListener held by the view, which is looked up when
 * the tap happens.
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
import `is`.abide.databinding.ListItemPortraitRecentlyContentItemBinding
import `is`.abide.databinding.PortraitRecentlyContentViewBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.commonviews.tileview.TileUiModel
import `is`.abide.ui.extensions.layoutInflater

/**
 * A recently played section: title, a horizontal row of recent tiles and a view-all link.
 */
class PortraitRecentlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(item: TodaySectionItem.PortraitRecentlyContent)
    }

    private var onItemClickListener: OnItemClickListener? = null

    private val viewBinding = PortraitRecentlyContentViewBinding.inflate(layoutInflater, this)

    private val adapter = object : ListAdapter<TodaySectionItem.PortraitRecentlyContent, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<TodaySectionItem.PortraitRecentlyContent>() {
            // Rows with the same href count as the same item, so a changed title on an unchanged
            // href updates the row in place instead of removing and re-adding it.
            override fun areItemsTheSame(
                oldItem: TodaySectionItem.PortraitRecentlyContent,
                newItem: TodaySectionItem.PortraitRecentlyContent
            ) = oldItem.href == newItem.href

            // Any difference under the item's equals makes the row rebind.
            override fun areContentsTheSame(
                oldItem: TodaySectionItem.PortraitRecentlyContent,
                newItem: TodaySectionItem.PortraitRecentlyContent
            ) = oldItem == newItem
        }
    ) {
        // An anonymous holder is enough because onBindViewHolder looks the tile up again on every
        // bind instead of caching it in the holder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ListItemPortraitRecentlyContentItemBinding.inflate(parent.layoutInflater, parent, false).root
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // The itemView on the right is the binding's child view of that name, not the holder's
            // root itemView passed to bind.
            val tile = ListItemPortraitRecentlyContentItemBinding.bind(holder.itemView).itemView
            val uiModel = item.toTileUiModel()
            tile.renderViewState(uiModel)
            // Only music and story get setSleepView, and the flag is true for music only. So kind
            // story calls it with false, while any other kind skips the call.
            if (item.kind == "music" || item.kind == "story") tile.setSleepView(uiModel, item.kind == "music")
            // The lambda captures this position's item and is replaced on every bind, so a
            // recycled row reports the item it currently shows.
            tile.setOnClickListener { onItemClickListener?.onItemClick(item) }
        }
    }

    init {
        viewBinding.portraitFeaturedRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.portraitFeaturedRecyclerView.adapter = adapter
    }

    fun renderViewState(items: List<TodaySectionItem.PortraitRecentlyContent>) {
        adapter.submitList(items)
    }

    fun setSectionTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnViewAllClickListener(listener: () -> Unit) {
        viewBinding.tvViewAll.setOnClickListener { listener() }
    }
}

/**
 * Arguments are positional, so their order must match TileUiModel's constructor. Swapping two
 * fields of the same type would compile and show wrong data.
 */
private fun TodaySectionItem.PortraitRecentlyContent.toTileUiModel() = TileUiModel(
    title, scripture, name, href, contentUrl, coverImageUrl, kind, isLocked, isNew,
    totalSteps, completedSteps, progress, finished, overlayColor
)
