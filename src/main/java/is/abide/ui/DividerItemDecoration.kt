package `is`.abide.ui

import android.content.Context

/**
 * A thin divider between the rows of a list, in the given orientation.
 */
class DividerItemDecoration(context: Context, orientation: Int) :
    androidx.recyclerview.widget.DividerItemDecoration(context, orientation)
