package `is`.abide.ui.newimpl.util.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * A row of buttons of which one is selected: a tap on a child selects it and reports its position.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface OnClickedButtonListener {
        fun onClickedButton(position: Int)
    }

    private var onClickedButtonListener: OnClickedButtonListener? = null

    var position: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.setOnClickListener {
            setPosition(indexOfChild(it))
            onClickedButtonListener?.onClickedButton(position)
        }
        setPosition(position)
    }

    fun setOnClickedButtonListener(listener: OnClickedButtonListener?) {
        onClickedButtonListener = listener
    }

    fun setPosition(position: Int) {
        this.position = position
        children.forEachIndexed { index, view -> view.isSelected = index == position }
    }
}
