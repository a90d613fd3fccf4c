/*
 * Describes one library row: its title and icon resources plus its destination, either an activity
 * class turned into an intent on demand or a fragment to show.
 */
package `is`.abide.ui.newimpl.library

import android.content.Context
import android.content.Intent
import `is`.abide.R
import androidx.fragment.app.Fragment

/**
 * Data class for library items
 */
data class LibraryItem(
    val titleRes: Int,
    val activityClass: Class<*>? = null,
    val iconRes: Int,
    val fragment: Fragment? = null,
    val isDivider: Boolean = false,
    val versionName: String = ""
) {
    /**
     * Returns null when no activity class is set, which lets callers fall back to the fragment.
     */
    fun getIntent(context: Context): Intent? {
        return if (activityClass != null) Intent(context, activityClass) else null
    }

    fun getTitle(): String {
        return if (titleRes == R.string.divider) "" else titleRes.toString()
    }
}
