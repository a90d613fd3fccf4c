package `is`.abide.ui.recyclerviewdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given margin above every item of a vertical list.
 */
class VerticalMarginItemDecoration(private val marginTop: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = marginTop
    }
}
