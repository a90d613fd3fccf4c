/*
 * Renders a collection of chip models as Material chips inside a bound chip group and passes each
 * chip tap back to a replaceable listener. Attributes read once at construction choose the layout
 * each chip is inflated from and whether the group allows a single selection. Each renderViewState
 * call rebuilds the group from scratch, inflating one chip per model with its title and checked
 * state.
 */
package `is`.abide.ui.commonviews.chipsgroupview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.chip.Chip
import `is`.abide.R
import `is`.abide.databinding.ViewChipsGroupBinding
import `is`.abide.ui.extensions.layoutInflater

@SuppressLint("CustomViewStyleable")
class ChipsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding by lazy {
        ViewChipsGroupBinding.inflate(layoutInflater, this)
    }

    /**
     * Used when the chipItemLayout attribute is absent; any layout given must inflate to a Chip,
     * or the cast when inflating fails.
     */
    private var chipItemLayoutResourceId: Int = R.layout.item_default_chip_view

    /**
     * No-op default, so taps before a listener is assigned do nothing.
     */
    var onChipItemClickListener: OnChipItemClickListener =  object : OnChipItemClickListener {
        override fun onTopicSelected(item: ChipUiModel) {
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipsGroupView, 0, 0)
        chipItemLayoutResourceId = typedArray.getResourceId(
            R.styleable.ChipsGroupView_chipItemLayout,
            chipItemLayoutResourceId)

        viewBinding.chipGroup.isSingleSelection =  typedArray.getBoolean(R.styleable.ChipsGroupView_isSingleSelection, false)

        typedArray.recycle()
    }

    fun renderViewState(items: Collection<ChipUiModel>) {
        // Clearing first keeps repeated renders from stacking duplicate chips.
        viewBinding.chipGroup.removeAllViews()
        items.forEach { item ->
            addChipView(item)
        }
    }

    private fun addChipView(item: ChipUiModel) {
        inflateQuickHelpChipView().apply {
            text = item.title
            isChecked  = item.isChecked

            // The listener property is read at tap time, so replacing it later also affects chips
            // already shown.
            setOnClickListener {
                onChipItemClickListener.onTopicSelected(item)
            }
        }.also(viewBinding.chipGroup::addView)
    }

    private fun inflateQuickHelpChipView(): Chip {
        val chipView = layoutInflater.inflate(
            chipItemLayoutResourceId,
            this,
            false
        )

        return chipView as Chip
    }

    interface OnChipItemClickListener {
        fun onTopicSelected(item: ChipUiModel)
    }
}
