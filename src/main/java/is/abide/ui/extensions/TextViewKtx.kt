package `is`.abide.ui.extensions

import android.text.TextUtils
import android.widget.TextView

/**
 * Shows all the lines of the TextView
 */
fun TextView.showMore() {
    // Integer.MAX_VALUE is the marker isExpanded checks.
    maxLines = Integer.MAX_VALUE
    ellipsize = null
}

/**
 * Limits the visible lines of the TextView.
 *
 * @param maxLines The number of lines to be visible
 */
fun TextView.showLess(maxLines: Int = 3) {
    this.maxLines = maxLines
    // Ellipsizes only the last visible line.
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * Toggles the visibility of the lines in the TextView.
 *
 * @param maxLines The number of lines to be visible
 */
fun TextView.toggleShowLessBehavior(maxLines: Int = 3) {
    // Any maxLines other than Integer.MAX_VALUE counts as collapsed, so the first toggle expands.
    if (!isExpanded) {
        showMore()
    } else {
        showLess(maxLines)
    }
}

/**
 * Returns whether all the lines of the TextView are visible
 */
val TextView.isExpanded: Boolean
    get() = maxLines == Integer.MAX_VALUE
