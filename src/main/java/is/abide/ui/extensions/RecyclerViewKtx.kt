/*
 * Tells whether a child view shows the adapter's last item; false without an adapter.
 */
package `is`.abide.ui.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isLastView(view: View): Boolean {
    val itemCount = adapter?.itemCount ?: return false

    return getChildAdapterPosition(view) == itemCount - 1
}
