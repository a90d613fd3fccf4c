/*
 * Inflates a few layouts through their generated view bindings under the app theme, and checks
 * formatted strings, a plural and fixed resource ids. A resource or binding change that breaks
 * callers fails here.
 */
package `is`.abide.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import `is`.abide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Wrapping the context in AppTheme lets the inflated views resolve the app's theme attributes.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))

    @Test
    fun screenListItemAndDialogInflateThroughTheirBindings() {
        val alarm = ActivityAlarmBinding.inflate(inflater)
        assertTrue(alarm.btnSnooze.text.isNotEmpty())
        val journal = ListItemJournalBinding.inflate(inflater)
        // Views compare by identity, so the binding's field must be the very view that
        // findViewById returns for the layout's id.
        assertEquals(journal.cvJournalContainer, journal.root.findViewById(R.id.cv_journal_container))
        val rate = DialogRateAppBinding.inflate(inflater)
        assertTrue(rate.buttonYes.text.isNotEmpty() && rate.buttonNotNow.text.isNotEmpty())
    }

    @Test
    fun stringsTakeTheirCallersArgumentsAndCommittedIdsKeepTheirValues() {
        // The arguments fill the placeholders in order: 2 and 5 give "2 of 5 steps".
        assertEquals("2 of 5 steps", app.getString(R.string.tile_view_x_of_y_steps, 2, 5))
        // The first 1 picks the singular form, and the second 1 is the number formatted into it.
        assertEquals("1 step", app.resources.getQuantityString(R.plurals.tile_view_steps_count, 1, 1))
        // Pins the generated ids to fixed values, so a change that renumbers these resources fails
        // the test.
        assertEquals(2131558428, R.layout.activity_account_details)
        assertEquals(0x7f0800aa, R.drawable.bg_counter_down_item)
    }
}
