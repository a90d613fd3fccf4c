/*
 * Inflates the meditation card's layout into a vertical LinearLayout once and exposes setters that
 * write straight into the bound child views, so they can be called in any order after
 * construction. Clicks are wired only when setOnClickListener is called, and it routes both the
 * play icon and the cover to the same play callback.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import `is`.abide.databinding.ViewDailyMeditationBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * The day's meditation card: cover, title, scripture, progress, a play button and a link to the
 * previous meditations.
 */
class DailyMeditationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface OnClickListener {
        fun onPreviousMeditationsClick()
        fun onPlayClick()
    }

    private val viewBinding: ViewDailyMeditationBinding

    init {
        orientation = VERTICAL
        // The two-argument inflate attaches the layout's views to this card. Orientation is set
        // first so those views stack vertically.
        viewBinding = ViewDailyMeditationBinding.inflate(layoutInflater, this)
    }

    fun setCardTitle(title: String) {
        viewBinding.cardTitle.text = title
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setScripture(scripture: String) {
        viewBinding.tvScripture.text = scripture
    }

    fun setCoverImageUrl(url: String?) {
        viewBinding.ivCover.load(url)
    }

    fun setPlayButtonVisible(visible: Boolean) {
        viewBinding.ivPlay.isVisible = visible
    }

    fun setProgress(progress: Float, finished: Boolean) {
        // The float is truncated toward zero, so 42.9 shows as 42. Visibility tests the raw float,
        // so 0.4 sets the bar to 0 but still shows it, because 0.4 > 0 and the item is not
        // finished.
        viewBinding.guideProgress.progress = progress.toInt()
        viewBinding.guideProgress.isVisible = progress > 0 && !finished
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type differs,
     * so taps on the card itself are untouched. A second call replaces the handlers on all three
     * child views.
     */
    fun setOnClickListener(listener: OnClickListener) {
        viewBinding.tvViewAll.setOnClickListener { listener.onPreviousMeditationsClick() }
        viewBinding.ivPlay.setOnClickListener { listener.onPlayClick() }
        viewBinding.ivCover.setOnClickListener { listener.onPlayClick() }
    }
}
