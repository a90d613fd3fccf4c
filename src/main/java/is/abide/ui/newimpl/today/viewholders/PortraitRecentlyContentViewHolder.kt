/*
 * Binds the PortraitPreviewContent case of the section model to the recently played row view: the
 * title, the items, item taps and view-all. View-all reports the section name and style, and any
 * other case makes require throw.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemPortraitRecentlyContentBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

/**
 * A row of recently played content; a tap opens it as featured content.
 */
class PortraitRecentlyContentViewHolder(
    private val viewBinding: ListItemPortraitRecentlyContentBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.PortraitPreviewContent)
        // Null becomes an empty name, captured once for both handlers.
        val sectionName = model.section.sectionName ?: ""
        with(viewBinding.portraitRecentlyView) {
            setSectionTitle(model.section.sectionTitle ?: "")
            renderViewState(model.section.sectionItems)
            // Each tapped item is converted with toPortraitFeaturedContent so it reaches the same
            // openContent call the featured row uses.
            setOnItemClickListener { model.onClickListener.openContent(it.toPortraitFeaturedContent(), sectionName) }
            setOnViewAllClickListener { model.onClickListener.onViewMore(sectionName, model.section.style) }
        }
    }

    companion object {
        val ID = R.layout.list_item_portrait_recently_content
        fun create(parent: ViewGroup): PortraitRecentlyContentViewHolder =
            PortraitRecentlyContentViewHolder(
                ListItemPortraitRecentlyContentBinding.inflate(parent.layoutInflater, parent, false)
            )
    }
}
