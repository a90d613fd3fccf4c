/*
 * Fills one guide tile from a RecentGuide in a single renderViewState call. It serves as the row
 * view that RecentGuidesView's adapter casts to and fills.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import `is`.abide.R
import `is`.abide.databinding.RecentGuideViewBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * One guide the user has started: cover, title, "x of y steps" and progress.
 */
class RecentGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The three-argument inflate with true attaches the layout to this view.
     */
    private val viewBinding = RecentGuideViewBinding.inflate(layoutInflater, this, true)

    fun renderViewState(guide: TodaySectionItem.RecentGuide) {
        viewBinding.ivGuideImage.load(guide.coverImageUrl)
        viewBinding.tvTitle.text = guide.title
        // The format receives index and then size, for example 2 and 5. The label is hidden when
        // size is 0 or less, so a guide without steps shows no count.
        viewBinding.cpStepsCount.text = resources.getString(R.string.tile_view_x_of_y_steps, guide.index, guide.size)
        viewBinding.cpStepsCount.isVisible = guide.size > 0
        viewBinding.pbGuide.progress = guide.progress
    }
}
