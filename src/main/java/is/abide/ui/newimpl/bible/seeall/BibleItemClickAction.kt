/*
 * Adapts an optional devotional item into a no-argument callback that hands its portrait form to
 * onBibleClicked.
 */
package `is`.abide.ui.newimpl.bible.seeall

import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.repository.domainmodels.today.TodaySectionItem

class BibleItemClickAction(
    private val bibleItem: DevotionalByDateItem?,
    private val onBibleClicked: (TodaySectionItem.PortraitFeaturedContent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null bibleItem skips the handler entirely.
        bibleItem?.toPortraitContent()?.let(onBibleClicked)
    }

}
