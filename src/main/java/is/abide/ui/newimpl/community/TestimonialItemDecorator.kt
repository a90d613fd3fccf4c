package `is`.abide.ui.newimpl.community

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margins around each testimonial card; the last of the count items set through setCount gets
 * no bottom margin.
 */
class TestimonialItemDecorator(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private var count: Int
) : RecyclerView.ItemDecoration() {

    fun setCount(count: Int) {
        this.count = count
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == count - 1
        outRect.set(left, top, right, if (last) 0 else bottom)
    }
}
