/*
 * Binds a recent-guides section model: its items go to the guides view and its title to a label. A
 * tap on a guide is reported, with the section name, to the model's click listener.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemRecentGuidesBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.views.RecentGuidesView

class RecentGuidesViewHolder(
    private val viewBinding: ListItemRecentGuidesBinding
) :
    TodaySectionViewHolder(viewBinding.root) {
    override fun bind(model: TodaySectionUiModel) {

        // Any other model subtype fails here with IllegalArgumentException; the check also
        // smart-casts the model.
        require(model is TodaySectionUiModel.RecentGuides)

        viewBinding.recentGuidesView.renderViewState(
            model.section.sectionItems
        )

        viewBinding.recentGuideTitle.text = model.section.sectionTitle ?: ""

        // The listener captures this bind's model, so a recycled holder reports taps for the
        // section it currently shows; a null section name becomes empty text.
        viewBinding.recentGuidesView.setOnClickListener(RecentGuidesView.OnClickListener { guide ->
            model.onClickListener.onOpenGuide(guide, model.section.sectionName ?:"")
        })
    }

    companion object {
        val ID = R.layout.list_item_recent_guides

        fun create(parent: ViewGroup): RecentGuidesViewHolder {

            val viewBinding = ListItemRecentGuidesBinding.inflate(parent.layoutInflater, parent, false)
            return RecentGuidesViewHolder(viewBinding)
        }
    }
}
