/*
 * Shows devotional content tiles in a RecyclerView list. Each item is mapped to a tile model whose
 * lock state depends on the RevenueCat customer's subscription. Each bind builds that tile model,
 * renders it, and routes clicks carrying the bound item to the OnClickListener. DiffUtil matches
 * items by href. The mapping asks Purchases for customer info through a callback, and that
 * callback sets featurePurchase from the expiration date stored for a single product.
 */
package `is`.abide.ui.newimpl.today.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import `is`.abide.databinding.ListItemDevotionalBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.commonviews.tileview.OverlayStyles
import `is`.abide.ui.commonviews.tileview.TileUiModel
import `is`.abide.ui.extensions.layoutInflater
import java.util.Date

class PortraitDevotionalListAdapter(
  private val onClickListener: OnClickListener
) : ListAdapter<TodaySectionItem.DevotionalContent,
  PortraitDevotionalListAdapter.PortraitDevotionalListViewHolder>(DIFF_ITEM_CALLBACK) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    PortraitDevotionalListViewHolder.create(parent, onClickListener)

  override fun onBindViewHolder(holder: PortraitDevotionalListViewHolder, position: Int) =
    holder.bind(getItem(position))

  /**
   * This is a single-method interface, so callers can pass a lambda, as the featured adapter does
   * when it reuses this view holder.
   */
  fun interface OnClickListener {
    fun onFeaturedContentClick(content: TodaySectionItem.DevotionalContent)
  }

  class PortraitDevotionalListViewHolder(
    private val viewBinding: ListItemDevotionalBinding,
    private val onClickListener: OnClickListener
  ) : RecyclerView.ViewHolder(viewBinding.tileDevotionalView) {
    fun bind(item: TodaySectionItem.DevotionalContent) {
      with(viewBinding) {
        val uiState = item.toTileUiModel()
        tileDevotionalView.renderViewState(uiState)
        // The lambda captures item, so a recycled holder reports the item from its latest bind.
        tileDevotionalView.setOnClickListener { onClickListener.onFeaturedContentClick(item) }
      }
    }

    companion object {
      fun create(
        parent: ViewGroup,
        onClickListener: OnClickListener
      ): PortraitDevotionalListViewHolder =
        PortraitDevotionalListViewHolder(
          ListItemDevotionalBinding.inflate(parent.layoutInflater, parent, false),
          onClickListener = onClickListener
        )
    }
  }
}

private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<TodaySectionItem.DevotionalContent>() {
  override fun areItemsTheSame(
    oldItem: TodaySectionItem.DevotionalContent,
    newItem: TodaySectionItem.DevotionalContent
  ) = oldItem.href == newItem.href

  override fun areContentsTheSame(
    oldItem: TodaySectionItem.DevotionalContent,
    newItem: TodaySectionItem.DevotionalContent
  ) = oldItem == newItem
}

/**
 * Returns true only when the date is strictly before the current time; a date equal to now is not
 * expired.
 */
fun isExpired(expirationDate: Date): Boolean = expirationDate.before(Date())

fun TodaySectionItem.DevotionalContent.toTileUiModel(): TileUiModel {
  // Stays false unless the callback finds an unexpired expiration date for the product.
  var featurePurchase = false
  // An unexpired devotional subscription unlocks locked content
  Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
    // An error leaves featurePurchase unchanged.
    override fun onError(error: PurchasesError) = Unit

    override fun onReceived(customerInfo: CustomerInfo) {
      // getOrDefault yields null when the product has no entry, so let is skipped and
      // featurePurchase keeps its current value.
      customerInfo.allExpirationDatesByProduct
        .getOrDefault("abide_devotional_monthly:mwj-1m", null)?.let { date ->
          featurePurchase = !isExpired(date)
          customerInfo.allPurchaseDatesByProduct
          customerInfo.allExpirationDatesByProduct
        }
    }
  })
  // sectionTitle comes from name. An unlocked item stays unlocked either way, while a locked item
  // is unlocked only when featurePurchase is true: locked true with featurePurchase false stays
  // locked.
  return TileUiModel(
    title = this.title ?: "",
    subTitle = this.scripture ?: "",
    sectionTitle = this.name ?: "",
    coverImageUrl = this.coverImageUrl,
    href = this.href,
    kind = this.kind,
    locked = if (this.locked) {
      !featurePurchase
    } else {
      this.locked
    },
    progress = this.progress,
    completed = this.completed,
    id = this.href,
    overlayColor = this.overlayColor,
    overlayStyle = OverlayStyles.CIRCLE_STYLE
  )
}
