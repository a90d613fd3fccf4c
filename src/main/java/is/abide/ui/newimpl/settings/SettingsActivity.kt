/*
 * Sets up the settings screen: layout, title and an up arrow, then places RevampSettingsFragment
 * in the content area under SettingsPreferenceFragment.TAG. Tapping up closes the activity. The
 * same tag serves as the screen name.
 */
package `is`.abide.ui.newimpl.settings

import android.os.Bundle
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.newimpl.settings.revamp.RevampSettingsFragment
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The settings screen opened from the profile's Settings row: hosts RevampSettingsFragment.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    @Inject
    lateinit var preferences: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_layout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.menu_settings)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, which a fresh replace would otherwise swap out.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, RevampSettingsFragment(), SettingsPreferenceFragment.TAG)
                .commit()
        }
    }

    override fun getScreenName(): String = SettingsPreferenceFragment.TAG

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow arrives as android.R.id.home. It finishes this activity and
        // returns true so the event is not handled again.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
