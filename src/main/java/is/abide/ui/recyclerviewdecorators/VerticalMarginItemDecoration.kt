/*
 * Adds a top offset to every item after the first, so the items of a vertical list sit evenly
 * apart.
 */
package `is`.abide.ui.recyclerviewdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [verticalMargin] pixels above every item but the first.
 */
class VerticalMarginItemDecoration(private val verticalMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and a view with no adapter position (-1) keep the zero offset that
        // RecyclerView sets before this call.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = verticalMargin
    }
}
