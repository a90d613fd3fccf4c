/*
 * Shows portrait featured content in a RecyclerView list with two row types. getItemViewType
 * chooses the devotional type for items of kind "devotional" and the portrait type for all other
 * items. onCreateViewHolder builds the matching holder, and onBindViewHolder dispatches on the
 * holder's class. Devotional rows reuse the devotional adapter's view holder: items are converted
 * to devotional content for binding and converted back on click, so the one OnClickListener always
 * receives featured content. DiffUtil matches items by href.
 */
package `is`.abide.ui.newimpl.today.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ListItemPortraitContentItemBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.commonviews.tileview.TileUiModel
import `is`.abide.ui.extensions.layoutInflater

class PortraitFeaturedListAdapter(
  private val onClickListener: OnClickListener
) : ListAdapter<TodaySectionItem.PortraitFeaturedContent, RecyclerView.ViewHolder>(
  DIFF_ITEM_CALLBACK
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    if (viewType == DEVOTIONAL) {
      PortraitDevotionalListAdapter.PortraitDevotionalListViewHolder.create(parent) {
        onClickListener.onFeaturedContentClick(it.toPortraitFeaturedContent())
      }
    } else {
      PortraitFeaturedListViewHolder.create(parent, onClickListener)
    }

  override fun getItemViewType(position: Int): Int =
    if (getItem(position).kind == DEVOTIONAL_KIND) {
      DEVOTIONAL
    } else {
      PORTRAIT
    }

  /**
   * These branches must match the holder classes that onCreateViewHolder creates; a holder of any
   * other class is not bound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PortraitDevotionalListAdapter.PortraitDevotionalListViewHolder) {
      holder.bind(getItem(position).toDevotionalContent())
    } else if (holder is PortraitFeaturedListViewHolder) {
      holder.bind(getItem(position))
    }
  }

  fun interface OnClickListener {
    fun onFeaturedContentClick(content: TodaySectionItem.PortraitFeaturedContent)
  }

  class PortraitFeaturedListViewHolder(
    private val viewBinding: ListItemPortraitContentItemBinding,
    private val onClickListener: OnClickListener
  ) : RecyclerView.ViewHolder(viewBinding.itemView) {
    fun bind(item: TodaySectionItem.PortraitFeaturedContent) {
      with(viewBinding) {
        val uiState = item.toTileUiModel()
        itemView.renderViewState(uiState)
        itemView.setOnClickListener { onClickListener.onFeaturedContentClick(item) }

        // Only the kinds music and story also get the sleep view, built from the same tile model.
        if (item.kind == "music" || item.kind == "story") {
          itemView.setSleepView(uiState, true)
        }
      }
    }

    companion object {
      fun create(parent: ViewGroup, onClickListener: OnClickListener): PortraitFeaturedListViewHolder =
        PortraitFeaturedListViewHolder(
          ListItemPortraitContentItemBinding.inflate(parent.layoutInflater, parent, false),
          onClickListener = onClickListener
        )
    }
  }

  companion object {
    /**
     * These are view type ids; they only need to differ from each other.
     */
    const val DEVOTIONAL = 1
    const val PORTRAIT = 2
    const val DEVOTIONAL_KIND = "devotional"
  }
}

/**
 * The arguments are positional, so their order must match the order of TileUiModel's constructor
 * parameters.
 */
fun TodaySectionItem.PortraitFeaturedContent.toTileUiModel(): TileUiModel =
  TileUiModel(
    title, scripture, name, href, contentUrl, coverImageUrl, kind, isLocked, isNew,
    totalSteps, completedSteps, progress, finished, overlayColor
  )

/**
 * A matching href means the same row, and equality then decides whether that row is redrawn.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<TodaySectionItem.PortraitFeaturedContent>() {
  override fun areItemsTheSame(
    oldItem: TodaySectionItem.PortraitFeaturedContent,
    newItem: TodaySectionItem.PortraitFeaturedContent
  ) = oldItem.href == newItem.href

  override fun areContentsTheSame(
    oldItem: TodaySectionItem.PortraitFeaturedContent,
    newItem: TodaySectionItem.PortraitFeaturedContent
  ) = oldItem == newItem
}
