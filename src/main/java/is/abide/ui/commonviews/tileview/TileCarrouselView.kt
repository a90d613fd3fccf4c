/*
 * Shows a landscape carousel tile by loading the cover image and setting the progress bar from the
 * model. The bar shows only while progress is above zero and the tile is not finished.
 */
package `is`.abide.ui.commonviews.tileview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import `is`.abide.databinding.ViewCarrouselFullLandscapeBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

class TileCarrouselView @JvmOverloads constructor
    (
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding by lazy {
        ViewCarrouselFullLandscapeBinding.inflate(layoutInflater, this)
    }

    fun renderViewState(tileUiModel: TileUiModel) {
        viewBinding.ivFullLandscapeBig.load(tileUiModel.coverImageUrl)
        // Raw progress is used here, with no minimum applied as in RecentlyTileView.
        viewBinding.guideProgress.setProgress(tileUiModel.progress)
        viewBinding.guideProgress.isVisible = tileUiModel.progress > 0 && !tileUiModel.isFinished
    }
}
