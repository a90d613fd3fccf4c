/*
 * Shows the paged Today sections in a RecyclerView. getItemViewType maps each section model's
 * class to its holder's ID, onCreateViewHolder maps that ID back to the holder's factory, and
 * onBindViewHolder passes the loaded model to the holder's bind. DIFF_ITEM_CALLBACK lets the
 * paging adapter tell which sections moved or changed when new data arrives.
 * showDailyMeditationPlayButton is read only when holders are created, so changing it affects
 * holders created afterwards, not ones already on screen.
 */
package `is`.abide.ui.newimpl.today

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.viewholders.CarrouselContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DailyMeditationViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DefaultNarratorViewHolder
import `is`.abide.ui.newimpl.today.viewholders.DevotionalContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.FullLandscapeBedtimeStoryViewHolder
import `is`.abide.ui.newimpl.today.viewholders.FullLandscapeBibleReadingViewHolder
import `is`.abide.ui.newimpl.today.viewholders.JournalViewHolder
import `is`.abide.ui.newimpl.today.viewholders.PortraitFeaturedContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.PortraitRecentlyContentViewHolder
import `is`.abide.ui.newimpl.today.viewholders.QuickHelpViewHolder
import `is`.abide.ui.newimpl.today.viewholders.RecentGuidesViewHolder
import `is`.abide.ui.newimpl.today.viewholders.SuggestedNarratorViewHolder
import `is`.abide.ui.newimpl.today.viewholders.TodaySectionViewHolder

/**
 * The paged Today sections, one holder per section type; the view type is the holder's layout.
 */
class NewTodayPagingAdapter :
    PagingDataAdapter<TodaySectionUiModel, TodaySectionViewHolder>(DIFF_ITEM_CALLBACK) {

    /**
     * Whether the daily meditation and bedtime story cards show their play button.
     */
    var showDailyMeditationPlayButton: Boolean = true

    /**
     * getItem returns null for placeholders not yet loaded. The holder IDs must differ from one
     * another, or two section types would share recycled holders of the wrong class.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TodaySectionUiModel.DailyMeditation -> DailyMeditationViewHolder.ID
        is TodaySectionUiModel.QuickHelpButtons -> QuickHelpViewHolder.ID
        is TodaySectionUiModel.Journal -> JournalViewHolder.ID
        is TodaySectionUiModel.RecentGuides -> RecentGuidesViewHolder.ID
        is TodaySectionUiModel.FullLandscapeBibleReading -> FullLandscapeBibleReadingViewHolder.ID
        is TodaySectionUiModel.FullLandscapeBedtimeStory -> FullLandscapeBedtimeStoryViewHolder.ID
        is TodaySectionUiModel.PortraitFeaturedContent -> PortraitFeaturedContentViewHolder.ID
        is TodaySectionUiModel.PortraitPreviewContent -> PortraitRecentlyContentViewHolder.ID
        is TodaySectionUiModel.DevotionalContent -> DevotionalContentViewHolder.ID
        is TodaySectionUiModel.CarrouselContent -> CarrouselContentViewHolder.ID
        is TodaySectionUiModel.SuggestedNarrator -> SuggestedNarratorViewHolder.ID
        is TodaySectionUiModel.DefaultNarrator -> DefaultNarratorViewHolder.ID
        // A placeholder gets the journal type, so a journal holder is created for it and left
        // unbound.
        null -> JournalViewHolder.ID
    }

    /**
     * Journal has no branch of its own. JournalViewHolder.ID, and any ID not listed here, falls to
     * else and gets a journal holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodaySectionViewHolder = when (viewType) {
        // Both the meditation holder and the bedtime story holder below receive the play-button
        // flag only here, at creation.
        DailyMeditationViewHolder.ID -> DailyMeditationViewHolder.create(parent, showDailyMeditationPlayButton)
        QuickHelpViewHolder.ID -> QuickHelpViewHolder.create(parent)
        RecentGuidesViewHolder.ID -> RecentGuidesViewHolder.create(parent)
        FullLandscapeBibleReadingViewHolder.ID -> FullLandscapeBibleReadingViewHolder.create(parent)
        FullLandscapeBedtimeStoryViewHolder.ID -> FullLandscapeBedtimeStoryViewHolder.create(parent, showDailyMeditationPlayButton)
        PortraitFeaturedContentViewHolder.ID -> PortraitFeaturedContentViewHolder.create(parent)
        PortraitRecentlyContentViewHolder.ID -> PortraitRecentlyContentViewHolder.create(parent)
        DevotionalContentViewHolder.ID -> DevotionalContentViewHolder.create(parent)
        CarrouselContentViewHolder.ID -> CarrouselContentViewHolder.create(parent)
        SuggestedNarratorViewHolder.ID -> SuggestedNarratorViewHolder.create(parent)
        DefaultNarratorViewHolder.ID -> DefaultNarratorViewHolder.create(parent)
        else -> JournalViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TodaySectionViewHolder, position: Int) {
        // A placeholder is left unbound, so its holder keeps whatever it last showed, or its empty
        // layout if it is new, until the item loads.
        getItem(position)?.let { holder.bind(it) }
    }
}

/**
 * Sections are the same when they share a name and type; their contents when all fields match.
 */
private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<TodaySectionUiModel>() {
    // For example, two DailyMeditation models whose sections share a sectionName count as one
    // item, so a change elsewhere in the section rebinds it in place instead of removing and
    // inserting it. A DailyMeditation and a Journal with the same name are different items.
    override fun areItemsTheSame(oldItem: TodaySectionUiModel, newItem: TodaySectionUiModel) =
        oldItem::class == newItem::class && oldItem.section.sectionName == newItem.section.sectionName

    // Only section is compared, relying on its equals. Any other property of the model can change
    // without the holder being rebound.
    override fun areContentsTheSame(oldItem: TodaySectionUiModel, newItem: TodaySectionUiModel) =
        oldItem.section == newItem.section
}
