/*
 * Binds the PortraitFeaturedContent case of the section model to its featured row view: the title,
 * the items and two click handlers. Item taps pass the tapped item and view-all passes the section
 * style, both along with the section name.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemPortraitFeaturedContentBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

/**
 * A row of featured content; view-all opens the section in its style.
 */
class PortraitFeaturedContentViewHolder(
    private val viewBinding: ListItemPortraitFeaturedContentBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        // Any other model case throws here.
        require(model is TodaySectionUiModel.PortraitFeaturedContent)
        // Null becomes empty text, read once for both handlers, so a section without a name
        // reports an empty name.
        val sectionName = model.section.sectionName ?: ""
        with(viewBinding.portraitFeaturedView) {
            setSectionTitle(model.section.sectionTitle ?: "")
            renderViewState(model.section.sectionItems)
            setOnItemClickListener { model.onClickListener.openContent(it, sectionName) }
            setOnViewAllClickListener { model.onClickListener.onViewMore(sectionName, model.section.style) }
        }
    }

    companion object {
        val ID = R.layout.list_item_portrait_featured_content
        fun create(parent: ViewGroup): PortraitFeaturedContentViewHolder =
            PortraitFeaturedContentViewHolder(
                ListItemPortraitFeaturedContentBinding.inflate(parent.layoutInflater, parent, false)
            )
    }
}
