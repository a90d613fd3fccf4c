/*
 * Shows the first item of a bedtime-story Today section as a full-width landscape card. bind fills
 * the cover, title, author, section title and progress from that item. It then installs one
 * listener object that satisfies both the FullLandscapeView and NewSleepStoreView click
 * interfaces. create inflates the layout and fixes showIcon for the life of the holder.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemFullLandscapeBedtimeStoryBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.views.FullLandscapeView
import `is`.abide.ui.newimpl.today.views.NewSleepStoreView

class FullLandscapeBedtimeStoryViewHolder(
    private val viewBinding: ListItemFullLandscapeBedtimeStoryBinding,
    private val showIcon: Boolean,
) : TodaySectionViewHolder(viewBinding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.FullLandscapeBedtimeStory)
        // With no items nothing is set, including the listener, so a recycled card keeps its
        // previous content and click handler.
        model.section.sectionItems.firstOrNull()?.let { landscape ->
            viewBinding.fullLandscapeView.setCoverImageUrl(landscape.coverImageUrl)
            viewBinding.fullLandscapeView.setPlayIconVisibility(showIcon)
            viewBinding.fullLandscapeView.setTitle(landscape.title)
            viewBinding.fullLandscapeView.setAuthorName(landscape.author)
            viewBinding.fullLandscapeView.setSectionTitle(model.section.sectionTitle ?: "")
            viewBinding.fullLandscapeView.setProgress(landscape.progress, landscape.finished)

            // The listener is built inside let, so onPlayClick captures this item's landscape and
            // opens the story that was shown.
            viewBinding.fullLandscapeView.setOnClickListener(object : FullLandscapeView.OnClickListener,
                NewSleepStoreView.OnClickListener {
                override fun onViewAllClick() {
                    model.onClickListener.onViewAllClick()
                }

                // The Bible view-all callback does nothing here.
                override fun onViewAllBibleClick() = Unit

                override fun onPlayClick() {
                    model.onClickListener.openBedtimeStory(landscape, model.section.sectionName ?: "")
                }
            })
        }
    }

    companion object {
        val ID = R.layout.list_item_full_landscape_bedtime_story
        fun create(parent: ViewGroup, showIcon: Boolean): FullLandscapeBedtimeStoryViewHolder {
            val binding = ListItemFullLandscapeBedtimeStoryBinding.inflate(
                parent.layoutInflater, parent, false
            )
            return FullLandscapeBedtimeStoryViewHolder(binding, showIcon)
        }
    }
}
