/*
 * Calls onLoadMore when a forward scroll brings the last visible item near the end of the list. It
 * remembers the item count after the last load and a loading flag, so that each load triggers only
 * one call. The flag clears when the item count grows past the remembered total. resetState
 * restores the starting state when the data is replaced.
 */
package `is`.abide.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold: Int
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    internal var layoutManager: RecyclerView.LayoutManager

    /**
     * A grid scales the threshold by rows; for example, 3 spans give 6 * 3 = 18 items.
     */
    constructor(layoutManager: GridLayoutManager) {
        visibleThreshold = 6
        this.layoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(layoutManager: LinearLayoutManager) {
        visibleThreshold = 6
        this.layoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        // dy lets us know that we are scrolling forward.
        if (dy > 0) {
            // Get this information from the layout manager.
            val totalItemCount = layoutManager.itemCount
            var lastVisibleItem = 0
            // The constructors accept only grid or linear managers, so one of these casts always
            // applies.
            lastVisibleItem = if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            } else {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }

            // The total item count has decreased for some reason - reset all state variables
            if (totalItemCount < previousTotalItemCount){
                // A shrunken list lowers the baseline; an empty list also re-enters loading, so
                // the next growth counts as a finished load.
                previousTotalItemCount = totalItemCount
                if (totalItemCount == 0){
                    loading = true
                }
            }

            // If the total item count is bounced back up and it's higher than the previous set
            // there are new items added to the adapter and we have finished data loading
            if (loading && totalItemCount > previousTotalItemCount){
                loading = false
                previousTotalItemCount = totalItemCount
            }

            // If we are not loading, check to see if we have reached the visible threshold
            // and need to reload more data.
            if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
                onLoadMore()

                // if newly loaded data set is empty, don't load more until reset is called
                loading = true
            }
        }
    }

    /**
     * Call this when the list is replaced, so the next growth from zero counts as a completed
     * load.
     */
    fun resetState() {
        this.previousTotalItemCount = 0
        this.loading = true
    }

    // Defines the process for actually loading more data
    abstract fun onLoadMore()
}
