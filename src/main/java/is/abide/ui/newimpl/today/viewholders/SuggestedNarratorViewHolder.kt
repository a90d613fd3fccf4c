/*
 * Binds a suggested-narrator section model to a single section view, passing it the title and the
 * items. View-all, follow, unfollow and narrator-item taps are each routed to the model's click
 * listener. Every handler captures the model from the current bind. The companion object inflates
 * the binding and holds a layout resource id.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemSuggestedNarratorBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel

class SuggestedNarratorViewHolder(
    private val viewBinding: ListItemSuggestedNarratorBinding
) :
    TodaySectionViewHolder(viewBinding.root) {
    override fun bind(model: TodaySectionUiModel) {

        // Any other model subtype fails here with IllegalArgumentException, and the check
        // smart-casts the model.
        require(model is TodaySectionUiModel.SuggestedNarrator)

        with(viewBinding) {
            suggestedNarratorSection.setSectionTitle(model.section.sectionTitle.toString())

            suggestedNarratorSection.renderViewState(
                model.section.sectionItems
            )
            suggestedNarratorSection.setOnViewAllClickListener {
                // The view-all callback always sends empty text, not the section name.
                model.onClickListener.onViewAllClickNarrators("")
            }

            suggestedNarratorSection.setOnFollowListener { item ->
                model.onClickListener.onFollow(item)
            }

            suggestedNarratorSection.setOnUnFollowListener { item ->
                model.onClickListener.onUnFollow(item)
            }

            // A tap on a narrator passes the item from the view straight through, unchanged.
            suggestedNarratorSection.setOnNarratorItemClick { item ->
                model.onClickListener.onNarratorItemClick(item)
            }
        }
    }

    companion object {
        val ID = R.layout.suggested_narrator_section

        fun create(parent: ViewGroup): SuggestedNarratorViewHolder {
            val viewBinding = ListItemSuggestedNarratorBinding.inflate(parent.layoutInflater, parent, false)
            return SuggestedNarratorViewHolder(viewBinding)
        }
    }
}
