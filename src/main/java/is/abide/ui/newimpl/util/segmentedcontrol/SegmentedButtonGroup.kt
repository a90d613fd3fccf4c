package `is`.abide.ui.newimpl.util.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of segments (its child views) of which one is selected: a tap selects the segment and
 * tells the listener its position.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var onClickedButton: ((Int) -> Unit)? = null

    private var selected: Int = 0

    init {
        orientation = HORIZONTAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener {
            setPosition(indexOfChild(child))
            onClickedButton?.invoke(selected)
        }
        child.isSelected = indexOfChild(child) == selected
    }

    fun setOnClickedButtonListener(listener: (Int) -> Unit) {
        onClickedButton = listener
    }

    fun setPosition(position: Int) {
        selected = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }
}
