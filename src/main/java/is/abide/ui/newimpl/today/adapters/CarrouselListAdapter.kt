/*
 * Shows carrousel content items in a RecyclerView list. The adapter inflates one item binding per
 * view holder, and each bind pushes the item's lock state, titles, cover, frequency, progress,
 * background shape and kind into the carrousel view, then registers the shared click listener with
 * that item. DiffUtil matches items by href and redraws a row only when the old and new items are
 * not equal. A separate extension maps carrousel content to a tile model, turning null titles and
 * scripture into empty strings.
 */
package `is`.abide.ui.newimpl.today.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import `is`.abide.databinding.ItemCarrouselContentBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.commonviews.tileview.OverlayStyles
import `is`.abide.ui.commonviews.tileview.TileUiModel
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.views.CarrouselFullLandscapeView

/**
 * Every view holder this adapter creates gets the same click listener, so all rows report to one
 * place.
 */
class CarrouselListAdapter(
  val onClickListener: CarrouselFullLandscapeView.OnClickListener
) : ListAdapter<TodaySectionItem.CarrouselContent, CarrouselListAdapter.CarrouselListAdapterViewHolder>(
  DIFF_ITEM_CALLBACK
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    CarrouselListAdapterViewHolder.create(parent, onClickListener)

  override fun onBindViewHolder(holder: CarrouselListAdapterViewHolder, position: Int) =
    holder.bind(getItem(position))

  class CarrouselListAdapterViewHolder(
    private val viewBinding: ItemCarrouselContentBinding,
    private val onClickListener: CarrouselFullLandscapeView.OnClickListener
  ) : RecyclerView.ViewHolder(viewBinding.carrouselItem) {
    // Runs on every rebind, so each setter overwrites whatever a recycled view showed for an
    // earlier item.
    fun bind(item: TodaySectionItem.CarrouselContent) {
      with(viewBinding) {
        item.toTileUiModel()
        carrouselItem.setLocked(item.locked)
        carrouselItem.setSectionTitle(item.itemTitle)
        carrouselItem.setCoverImageUrl(item.coverImageUrl)
        carrouselItem.setFrequency(item.frequency)
        carrouselItem.setTitle(item.title)
        carrouselItem.setSubTitle(item.scripture)
        carrouselItem.setProgress(item.progress, item.completed)
        carrouselItem.setBackgroundShape(item.overlayColor)
        carrouselItem.setKind(item.kind)
        carrouselItem.onSetListener(item, onClickListener)
      }
    }

    companion object {
      fun create(
        parent: ViewGroup,
        clickListener: CarrouselFullLandscapeView.OnClickListener
      ): CarrouselListAdapterViewHolder =
        CarrouselListAdapterViewHolder(
          ItemCarrouselContentBinding.inflate(parent.layoutInflater, parent, false),
          onClickListener = clickListener
        )
    }
  }
}

/**
 * Items with the same href count as the same row, so a new title on an unchanged href updates that
 * row instead of removing and inserting it.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<TodaySectionItem.CarrouselContent>() {
  override fun areItemsTheSame(
    oldItem: TodaySectionItem.CarrouselContent,
    newItem: TodaySectionItem.CarrouselContent
  ) = oldItem.href == newItem.href

  override fun areContentsTheSame(
    oldItem: TodaySectionItem.CarrouselContent,
    newItem: TodaySectionItem.CarrouselContent
  ) = oldItem == newItem
}

/**
 * Both title and sectionTitle come from title, and href also serves as id. For example, a null
 * title with scripture "Psalm" gives an empty title and sectionTitle and the subTitle "Psalm".
 */
fun TodaySectionItem.CarrouselContent.toTileUiModel(): TileUiModel =
  TileUiModel(
    title = this.title ?: "",
    subTitle = this.scripture ?: "",
    sectionTitle = this.title ?: "",
    coverImageUrl = this.coverImageUrl,
    href = this.href,
    kind = this.kind,
    locked = this.locked,
    progress = this.progress,
    completed = this.completed,
    id = this.href,
    overlayColor = this.overlayColor,
    overlayStyle = OverlayStyles.CIRCLE_STYLE
  )
