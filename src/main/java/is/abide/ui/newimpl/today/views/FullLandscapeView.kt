/*
 * LandscapeCardView inflates a layout chosen by its subclass and binds it with
 * ViewTodayFullLandscapeBinding, so each layout passed in must contain the views that binding
 * expects. Subclasses define their own listener interfaces, route play taps through the protected
 * setOnPlayClick and wire the view-all link themselves. FullLandscapeView is the subclass built on
 * the default landscape layout.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import `is`.abide.R
import `is`.abide.databinding.ViewTodayFullLandscapeBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * A wide card for the first item of a section: cover, title, author, progress, a play button and
 * a view-all link, on the given layout.
 */
abstract class LandscapeCardView(
    context: Context,
    attrs: AttributeSet?,
    layoutId: Int,
) : LinearLayout(context, attrs) {

    protected val viewBinding: ViewTodayFullLandscapeBinding

    init {
        orientation = VERTICAL
        // Inflating with this as root attaches the views before bind looks them up by id under
        // this card, so the inflate must come first.
        layoutInflater.inflate(layoutId, this)
        viewBinding = ViewTodayFullLandscapeBinding.bind(this)
    }

    fun setCoverImageUrl(url: String?) {
        viewBinding.ivCover.load(url)
    }

    fun setPlayIconVisibility(visible: Boolean) {
        viewBinding.ivPlay.isVisible = visible
    }

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setAuthorName(author: String?) {
        viewBinding.tvAuthor.text = author
        // Whitespace-only text hides the author line, just as null or empty text does.
        viewBinding.tvAuthor.isVisible = !author.isNullOrBlank()
    }

    fun setSectionTitle(title: String) {
        viewBinding.sectionTitle.text = title
    }

    /**
     * Takes an integer, unlike the meditation card. The bar is hidden at 0 or below, or when the
     * item is finished, so 50 with finished true stays hidden.
     */
    fun setProgress(progress: Int, finished: Boolean) {
        viewBinding.guideProgress.progress = progress
        viewBinding.guideProgress.isVisible = progress > 0 && !finished
    }

    /**
     * Protected, so only a subclass decides which callback plays. The cover and the play icon
     * share that callback.
     */
    protected fun setOnPlayClick(onPlay: () -> Unit) {
        viewBinding.ivPlay.setOnClickListener { onPlay() }
        viewBinding.ivCover.setOnClickListener { onPlay() }
    }

}

/**
 * The Bible reading card, whose view-all link opens the daily Bible list.
 */
class FullLandscapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LandscapeCardView(context, attrs, R.layout.view_today_full_landscape) {

    interface OnClickListener {
        fun onViewAllBibleClick()
        fun onPlayClick()
    }

    fun setOnClickListener(listener: OnClickListener) {
        // The bound reference targets the listener passed in, so a later call with another
        // listener replaces both the play handler and the view-all handler.
        setOnPlayClick(listener::onPlayClick)
        viewBinding.tvViewAll.setOnClickListener { listener.onViewAllBibleClick() }
    }
}
