/*
 * Binds a carousel-style Today section into a list row. create inflates the layout, then bind
 * hands the section's items to the carrousel view and routes its view-all and item taps to the
 * model's click listener.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemCarrouselContentBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

class CarrouselContentViewHolder(
    private val viewBinding: ListItemCarrouselContentBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        // bind receives the shared TodaySectionUiModel type. require throws
        // IllegalArgumentException if this holder is paired with any other subtype, and it
        // smart-casts model for the lines below.
        require(model is TodaySectionUiModel.CarrouselContent)
        viewBinding.carrousel.renderViewState(model.section.sectionItems)
        viewBinding.carrousel.setOnViewAllCarrouselClick { sectionId, stoneSetName, viewAllTitle ->
            model.onClickListener.onViewAllClick(sectionId, stoneSetName, viewAllTitle)
        }
        viewBinding.carrousel.setOnCarrouselClickListener { content ->
            model.onClickListener.onPlayClick(content, model.section?.sectionName)
        }
    }

    companion object {
        val ID = R.layout.list_item_carrousel_content
        fun create(parent: ViewGroup): CarrouselContentViewHolder {
            val binding = ListItemCarrouselContentBinding.inflate(parent.layoutInflater, parent, false)
            return CarrouselContentViewHolder(binding)
        }
    }
}
