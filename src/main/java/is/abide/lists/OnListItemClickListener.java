/*
 * Callback pair for taps and long-presses on list items, keyed by position.
 */
package is.abide.lists;

import android.view.View;

interface OnListItemClickListener {
    void onClick(View view, int position, AbideListItem item);
    boolean onLongClick(View view, int position);
}
