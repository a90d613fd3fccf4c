/*
 * Fills a full-width landscape card from the first item of a Bible reading section and routes its
 * two clicks to the model's listener. The model must be the FullLandscapeBibleReading case. create
 * inflates the matching binding without attaching it, and ID names that layout.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemFullLandscapeBibleReadingBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.views.FullLandscapeView

/**
 * Shows only the first item of a Bible reading section; view-all opens the section's own list.
 */
class FullLandscapeBibleReadingViewHolder(
    private val viewBinding: ListItemFullLandscapeBibleReadingBinding
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        // Any other case makes require throw IllegalArgumentException.
        require(model is TodaySectionUiModel.FullLandscapeBibleReading)
        // With no items nothing is set, not even the click listener.
        model.section.sectionItems.firstOrNull()?.let { reading ->
            viewBinding.fullLandscapeView.setCoverImageUrl(reading.coverImageUrl)
            viewBinding.fullLandscapeView.setTitle(reading.title)
            viewBinding.fullLandscapeView.setAuthorName(reading.author)
            viewBinding.fullLandscapeView.setSectionTitle(model.section.sectionTitle ?: "")
            viewBinding.fullLandscapeView.setProgress(reading.progress, reading.finished)
            viewBinding.fullLandscapeView.setOnClickListener(object : FullLandscapeView.OnClickListener {
                override fun onViewAllBibleClick() {
                    // The href falls back from the item's view-all link to the section's link,
                    // then to an empty string; with a null item link and section link S, S is
                    // passed.
                    model.onClickListener.onViewAllBibleClick(reading.viewAllHref ?: model.section.sectionHref ?: "")
                }

                override fun onPlayClick() {
                    model.onClickListener.openBibleReading(reading, model.section.sectionName ?: "")
                }
            })
        }
    }

    companion object {
        val ID = R.layout.list_item_full_landscape_bible_reading
        fun create(parent: ViewGroup): FullLandscapeBibleReadingViewHolder =
            FullLandscapeBibleReadingViewHolder(
                ListItemFullLandscapeBibleReadingBinding.inflate(parent.layoutInflater, parent, false)
            )
    }
}
