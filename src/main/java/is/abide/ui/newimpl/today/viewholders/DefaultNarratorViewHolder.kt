/*
 * Binds a suggested-narrator Today section. bind pushes the section's title, subtitle, items,
 * cover image and view-all URL into one section view, then forwards its view-all and item taps to
 * the model's click listener.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemDefaultNarratorBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

class DefaultNarratorViewHolder(
    private val viewBinding: ListItemDefaultNarratorBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.DefaultNarrator)
        viewBinding.suggestedNarratorSection.setSectionTitle(model.section.sectionTitle.toString())
        viewBinding.suggestedNarratorSection.setSectionSubTitle(model.section.sectionSubTitle.toString())
        viewBinding.suggestedNarratorSection.renderViewState(model.section.sectionItems)
        viewBinding.suggestedNarratorSection.setNarratorImage(model.section.coverImage)
        viewBinding.suggestedNarratorSection.setViewAllClick(model.section.viewAllUrl)
        // The view-all callback may deliver a null name. In that case the tap is dropped and
        // onViewAllByNarrator is not called.
        viewBinding.suggestedNarratorSection.setOnViewAllClickListener { name ->
            name?.let {
                model.onClickListener.onViewAllByNarrator(it)
            }
        }
        viewBinding.suggestedNarratorSection.setOnItemCLickListener {
            // The tapped item is forwarded together with the section's name, which may be passed
            // on as it is, null included.
            model.onClickListener.onClickNarratorItem(it, model.section.sectionName)
        }
    }

    companion object {
        val ID = R.layout.list_item_default_narrator
        fun create(parent: ViewGroup): DefaultNarratorViewHolder {
            val binding = ListItemDefaultNarratorBinding.inflate(parent.layoutInflater, parent, false)
            return DefaultNarratorViewHolder(binding)
        }
    }
}
