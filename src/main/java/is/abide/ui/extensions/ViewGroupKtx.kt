/*
 * Searches descendants depth-first for a RecyclerView, stopping at the first match found by
 * View.hasChildRecyclerView.
 */
package `is`.abide.ui.extensions

import android.view.ViewGroup
import androidx.core.view.children

fun ViewGroup.hasChildRecyclerView(): Boolean {
    children.forEach { view ->
        if (view.hasChildRecyclerView()) {
            return true
        }
    }

    return false
}
