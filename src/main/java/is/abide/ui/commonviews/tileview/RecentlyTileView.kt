/*
 * Fills a tile from a TileUiModel: cover image, lock and new badges, title, a subtitle line, a
 * progress bar and a finished tick. setSleepView restyles the same tile. It hides the title and
 * subtitle and copies the title text already on screen into the image's content description, so it
 * should follow renderViewState. It then shows the model's name as the subtitle when the name is
 * not blank, unless the tile is music, where the subtitle stays hidden and the image is stretched
 * to fill.
 */
package `is`.abide.ui.commonviews.tileview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import `is`.abide.databinding.ViewRecentlyTileBinding
import `is`.abide.R
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load
import kotlin.math.max

class RecentlyTileView @JvmOverloads constructor
(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewBinding by lazy {
        ViewRecentlyTileBinding.inflate(layoutInflater, this)
    }

    fun renderViewState(tileUiModel: TileUiModel) {
        viewBinding.tileImageView.load(tileUiModel.coverImageUrl)
        viewBinding.lockedTileImageView.isVisible = tileUiModel.isLocked
        viewBinding.newTileLabel.isVisible = tileUiModel.isNew
        viewBinding.tvTitle.text = tileUiModel.title
        val completedSteps = getStepsText(tileUiModel.totalSteps, tileUiModel.completedSteps)
        // A blank scripture falls back to the steps text, e.g. 2 of 5 completed gives the x-of-y
        // string; 0 total steps gives an empty subtitle.
        viewBinding.tvScripture.text = tileUiModel.scripture.ifBlank { completedSteps }
        // The bar draws at least 20, so a progress of 5 shows as 20; it is visible only when
        // progress is above zero and the tile is not finished.
        viewBinding.guideProgress.setProgress(max(tileUiModel.progress, 20))
        viewBinding.tickImageView.isVisible = tileUiModel.isFinished
        viewBinding.guideProgress.isVisible = tileUiModel.progress > 0 && !tileUiModel.isFinished
        // isInvisible keeps the subtitle's space on finished tiles, so the layout does not shift.
        viewBinding.tvScripture.isInvisible = tileUiModel.isFinished
    }
    fun setSleepView(tileUiModel: TileUiModel,isMusic : Boolean){

        viewBinding.tvScripture.isVisible = false
        viewBinding.tvTitle.isVisible = false
        viewBinding.tileImageView.contentDescription  = viewBinding.tvTitle.text

        if(tileUiModel.name.isNotBlank()){
            viewBinding.tvScripture.isVisible = true
            viewBinding.tvScripture.text = tileUiModel.name
        }
        if(isMusic){
            viewBinding.tvScripture.isVisible = false
            viewBinding.tileImageView.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    // 0 total steps gives an empty string, 0 completed gives a plural count of the total,
    // otherwise a completed-of-total string.
    private fun getStepsText(totalSteps: Int, completedSteps: Int): String =
        when {
            totalSteps == 0 -> ""
            completedSteps == 0 -> resources.getQuantityString(
                R.plurals.tile_view_steps_count,
                totalSteps,
                totalSteps
            )
            else -> resources.getString(
                R.string.tile_view_x_of_y_steps,
                completedSteps,
                totalSteps
            )
        }
}
