/*
 * Shows the donate screen and sets up a toolbar whose up arrow goes back. Tapping the donate
 * button logs an analytics event and opens the donation page with a view intent. The light logo is
 * made visible and the dark one invisible.
 */
package `is`.abide.ui.newimpl.donate

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.databinding.ActivityDonateBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DonateActivity : Hilt_DonateActivity() {

    private lateinit var binding: ActivityDonateBinding

    companion object {
        private const val DONATE_URL =
            "https://www.charity.example/about-pages/mission-circle?utm_source=amen&utm_medium=mobileapp&utm_campaign=mcs-promo&utm_content=in-app-donation"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned here before the button listener or any other
        // use touches it.
        binding = ActivityDonateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDonate.setOnClickListener {
            openDonatePage()
        }

        // The toolbar is found by id only after setContentView has attached the inflated layout.
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // The light logo is shown regardless of the night mode result.
        isUsingNightModeResources()

        findViewById<ImageView>(R.id.logo).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.logo_dark).visibility = View.INVISIBLE
    }

    override fun getScreenName(): String = "Donate"

    /**
     * Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES yields true, while undefined or
     * any other value counts as day.
     */
    private fun isUsingNightModeResources() =
        when (resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> false
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow is routed to back navigation, and the super result is still
                // returned for every item.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }



    private fun openDonatePage() {
        lifecycleScope.launch {
            // The event is sent in lifecycleScope, and only when userLogger is non-null; the page
            // opens without waiting on it.
            Analytics.getInstance().userLogger?.sendGenericEvent(
                "Donate webpage tapped"
            )
        }

        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(DONATE_URL)
            )
        startActivity(intent)
    }
}
