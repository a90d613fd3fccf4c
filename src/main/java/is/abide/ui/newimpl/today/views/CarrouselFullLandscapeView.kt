/*
 * Renders one carrousel item into the card layout inflated at construction and sends its clicks to
 * a listener. Each text setter hides its view when the value is null or blank. onSetListener binds
 * both click targets to the given item.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import `is`.abide.databinding.ViewCarrouselFullLandscapeBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * One card of a carrousel: cover tinted with the item's overlay colour, titles, frequency, kind,
 * lock and progress. A tap on the card plays it; a tap on its section title opens the view-all.
 */
class CarrouselFullLandscapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnClickListener {
        fun onCarrouselClick(item: TodaySectionItem.CarrouselContent)
        fun onViewAllClick(viewAllUrl: String, viewAllStyle: String, viewAllTitle: String)
    }

    private val viewBinding = ViewCarrouselFullLandscapeBinding.inflate(layoutInflater, this)

    fun setLocked(locked: Boolean) {
        viewBinding.ivLocked.isVisible = locked
    }

    fun setSectionTitle(title: String?) = viewBinding.tvSectionTitle.showText(title)

    fun setCoverImageUrl(url: String?) {
        viewBinding.ivFullLandscapeBig.load(url)
    }

    fun setFrequency(frequency: String?) = viewBinding.tvFrequency.showText(frequency)

    fun setTitle(title: String?) = viewBinding.tvTitle.showText(title)

    fun setSubTitle(subTitle: String?) = viewBinding.tvSubTitle.showText(subTitle)

    fun setKind(kind: String) = viewBinding.tvKind.showText(kind)

    fun setProgress(progress: Int, completed: Boolean) {
        viewBinding.guideProgress.progress = progress
        // The bar shows only for progress above 0 on an unfinished item: 40 unfinished shows it,
        // while 0 or any finished item hides it.
        viewBinding.guideProgress.isVisible = progress > 0 && !completed
    }

    /**
     * A null colour leaves the cover untinted.
     */
    fun setBackgroundShape(overlayColor: String?) {
        if (overlayColor == null) {
            viewBinding.ivFullLandscapeBig.clearColorFilter()
        } else {
            // ANDs the parsed alpha with 0xCC and keeps RGB, so #FF102030 becomes 0xCC102030,
            // while #33102030 becomes fully transparent. Color.parseColor throws on a string it
            // cannot parse.
            viewBinding.ivFullLandscapeBig.setColorFilter(Color.parseColor(overlayColor) and 0xCCFFFFFF.toInt())
        }
    }

    fun onSetListener(item: TodaySectionItem.CarrouselContent, listener: OnClickListener) {
        setOnClickListener { listener.onCarrouselClick(item) }
        viewBinding.tvSectionTitle.setOnClickListener {
            // Without a view-all URL the title tap does nothing; the title falls back from the
            // view-all title to the item title, then to empty.
            item.viewAllUrl?.let { url ->
                listener.onViewAllClick(url, item.viewAllStyle ?: "", item.viewAllTitle ?: item.itemTitle ?: "")
            }
        }
    }

    private fun android.widget.TextView.showText(value: String?) {
        // Text is set even when blank, so a string of spaces is stored but hidden.
        text = value
        isVisible = !value.isNullOrBlank()
    }
}
