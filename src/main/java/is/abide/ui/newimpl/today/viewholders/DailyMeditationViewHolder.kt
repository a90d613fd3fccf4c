/*
 * Shows the first item of a daily-meditation Today section as a single card. bind sets the card
 * title from the section. When an item exists, it fills the title, scripture, cover, progress and
 * play-button visibility, then wires the card's two callbacks to the model's click listener
 * through registerListeners. create inflates the layout and passes in showIcon.
 */
package `is`.abide.ui.newimpl.today.viewholders

import android.view.ViewGroup
import `is`.abide.R
import `is`.abide.databinding.ListItemDailyMeditationBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.views.DailyMeditationView

class DailyMeditationViewHolder(
    private val viewBiding: ListItemDailyMeditationBinding,
    private val showIcon: Boolean
) : TodaySectionViewHolder(viewBiding.root) {

    override fun bind(model: TodaySectionUiModel) {
        require(model is TodaySectionUiModel.DailyMeditation)
        viewBiding.dailyMeditationView.setCardTitle(model.section.sectionTitle ?: "")

        // Only the first item is shown. With an empty list none of the calls below run, so the
        // fields and listeners keep whatever the view last held.
        model.section.sectionItems.firstOrNull()?.let { meditationItem ->
            viewBiding.dailyMeditationView.setTitle(meditationItem.title)
            viewBiding.dailyMeditationView.setScripture(meditationItem.scripture)
            viewBiding.dailyMeditationView.setCoverImageUrl(meditationItem.coverImageUrl)
            // showIcon is fixed per holder when create builds it; it is not taken from the model.
            viewBiding.dailyMeditationView.setPlayButtonVisible(showIcon)
            viewBiding.dailyMeditationView.setProgress(meditationItem.progress, meditationItem.finished)
            registerListeners(model, meditationItem)
        }
    }

    private fun registerListeners(
        model: TodaySectionUiModel.DailyMeditation,
        section: TodaySectionItem.DailyMeditation
    ) {
        viewBiding.dailyMeditationView.setOnClickListener(object : DailyMeditationView.OnClickListener {
            override fun onPreviousMeditationsClick() {
                model.onClickListener.onViewPreviousMeditations(section)
            }

            override fun onPlayClick() {
                // A null section name is sent to onPlay as an empty string.
                model.onClickListener.onPlay(section, model.section.sectionName ?: "")
            }
        })
    }

    companion object {
        val ID = R.layout.list_item_daily_meditation
        fun create(parent: ViewGroup, showIcon: Boolean): DailyMeditationViewHolder {
            val binding = ListItemDailyMeditationBinding.inflate(parent.layoutInflater, parent, false)
            return DailyMeditationViewHolder(binding, showIcon)
        }
    }
}
