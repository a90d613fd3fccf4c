/*
 * Fills a devotional tile from a TileUiModel: cover, title, lock badge, scripture and progress. A
 * tinted circular overlay appears only when the model carries an overlay color. The title is
 * written both to the title view and to the overlay text, which is shown only together with the
 * overlay.
 */
package `is`.abide.ui.commonviews.tileview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import `is`.abide.databinding.ViewTileDevotionalBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

class TileDevotionalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding by lazy {
        ViewTileDevotionalBinding.inflate(layoutInflater, this)
    }

    fun renderViewState(tileUiModel: TileUiModel) {

        viewBinding.tileImageView.load(tileUiModel.coverImageUrl)
        viewBinding.tvTitle.text = tileUiModel.title
        viewBinding.lockedTileImageView.isVisible = tileUiModel.isLocked
        viewBinding.tvScripture.text = tileUiModel.scripture
        viewBinding.tvDevotionalText.text = tileUiModel.title
        viewBinding.guideProgress.setProgress(tileUiModel.progress)
        viewBinding.guideProgress.isVisible = tileUiModel.progress > 0 && !tileUiModel.isFinished
        val hexColor = tileUiModel.overlayColor
        if (hexColor != null) {
            // parseColor throws IllegalArgumentException for a string it cannot parse.
            val color = Color.parseColor(hexColor)
            viewBinding.circularShape.background.setTint(color)
            // An alpha of 205 out of 255 leaves the tinted circle about 80% opaque; the else
            // branch sets 0 to hide it without removing the view.
            viewBinding.circularShape.background.setAlpha(205)
            viewBinding.tvDevotionalText.isVisible = true
        } else {
            viewBinding.circularShape.background.setAlpha(0)
            viewBinding.tvDevotionalText.isVisible = false
        }
        // Null or empty scripture hides the line; a blank but non-empty one stays visible.
        if (tileUiModel.scripture.isNullOrEmpty()) {
            viewBinding.tvScripture.isVisible = false
        } else {
            viewBinding.tvScripture.isVisible = true

        }
    }
}
