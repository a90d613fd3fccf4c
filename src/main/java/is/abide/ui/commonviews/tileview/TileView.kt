package `is`.abide.ui.commonviews.tileview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import `is`.abide.R
import `is`.abide.databinding.ViewTileBinding
import `is`.abide.ui.extensions.layoutInflater
import `is`.abide.ui.extensions.load

/**
 * A content tile: cover, title, scripture or steps, lock, new label, progress and tick.
 */
class TileView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inflated and attached on first access, so children exist only after the first render call.
     */
    private val viewBinding: ViewTileBinding by lazy {
        ViewTileBinding.inflate(layoutInflater, this, true)
    }

    fun renderViewState(tileUiModel: TileUiModel) {
        with(viewBinding) {

            tileImageView.load(tileUiModel.coverImageUrl)
            lockedTileImageView.visibility = if (tileUiModel.isLocked) VISIBLE else GONE
            newTileLabel.visibility = if (tileUiModel.isNew) VISIBLE else GONE
            tileTitle.text = tileUiModel.title
            val stepsText = getStepsText(tileUiModel.totalSteps, tileUiModel.completedSteps)
            scriptureText.text = if (tileUiModel.scripture.isNotBlank())
            tileUiModel.scripture
            else stepsText
            // The bar is drawn at least 20 full so small progress is still visible. For example,
            // progress 5 draws as 20 and 60 draws as 60. Visibility below still tests the raw
            // value, so 0 keeps the bar hidden.
            guideProgress.progress = maxOf(tileUiModel.progress, 20)
            tickImageView.visibility = if (tileUiModel.isFinished) VISIBLE else GONE
            guideProgress.visibility = if (tileUiModel.progress > 0 && !tileUiModel.isFinished) VISIBLE else GONE
            // INVISIBLE keeps the text's space, so finished tiles keep their height.
            scriptureText.visibility = if (tileUiModel.isFinished) INVISIBLE else VISIBLE

        }
    }
    fun setSleepView(tileUiModel: TileUiModel,isMusic:Boolean) {
        with(viewBinding) {
            scriptureText.visibility = GONE
            tileTitle.visibility = GONE
            // Uses the title set by renderViewState, so that call must come first.
            tileImageView.contentDescription = tileTitle.text
            if (tileUiModel.name.isNotBlank()){
                tvAuthorName.visibility = VISIBLE
                tvAuthorName.text = tileUiModel.name
            }
            // Runs after the author check, so music tiles never show the author.
            if (isMusic){
                tvAuthorName.visibility = GONE
                tileImageView.scaleType = ImageView.ScaleType.FIT_XY
            }

        }

    }

    private fun getStepsText(totalSteps: Int, completedSteps: Int): String = when {
        // if the guide has 0 steps, show an empty string,
        // to collapse the size of the text view
        totalSteps == 0 -> ""

        // if the guide has at least one step, and
        // the user has not _started_ the guide, show
        // how many steps it has
        completedSteps == 0 -> resources.getQuantityString(R.plurals.tile_view_steps_count, totalSteps, totalSteps)

        // if the guide has at least one step, and
        // the user has _started_ the guide, show
        // how many steps they have completed, out
        // of the total number, e.g. 5 of 10 steps...
        else -> resources.getString(R.string.tile_view_x_of_y_steps, completedSteps, totalSteps)
    }

}
