/*
 * Rebuilds the whole chip group on every renderViewState call instead of diffing, inflating one
 * chip per topic. Each chip's tap reads the stored topic listener when it happens, so the listener
 * can be set before or after rendering. An empty list leaves the group empty.
 */
package `is`.abide.ui.newimpl.today.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import `is`.abide.R
import `is`.abide.databinding.ChipQuickHelpBinding
import `is`.abide.databinding.ViewQuickHelpButtonsBinding
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.extensions.layoutInflater

/**
 * One chip per quick-help topic; locked topics carry a lock icon. A tap reports its topic.
 */
class QuickHelpButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnTopicSelectionListener {
        fun onTopicSelected(item: TodaySectionItem.QuickHelp)
    }

    private val viewBinding = ViewQuickHelpButtonsBinding.inflate(layoutInflater, this)

    private var listener: OnTopicSelectionListener? = null

    fun renderViewState(items: List<TodaySectionItem.QuickHelp>) {
        // Clearing first keeps repeated renders from stacking duplicate chips.
        viewBinding.chipGroup.removeAllViews()
        items.forEach { item ->
            val chip = ChipQuickHelpBinding.inflate(layoutInflater, viewBinding.chipGroup, false).root
            chip.text = item.title
            // A non-checkable chip never stays selected after a tap.
            chip.isCheckable = false
            // The icon resource is set only for locked topics, while visibility is set for every
            // chip, so unlocked chips show no icon.
            if (item.isLocked) chip.setChipIconResource(R.drawable.ic_lock)
            chip.isChipIconVisible = item.isLocked
            chip.setOnClickListener { listener?.onTopicSelected(item) }
            viewBinding.chipGroup.addView(chip)
        }
    }

    fun setOnTopicSelectionListener(listener: OnTopicSelectionListener) {
        this.listener = listener
    }
}
