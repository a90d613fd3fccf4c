/*
 * Shows an About screen built with Compose inside an AppCompat activity. It lists four options:
 * the blog opens in the app's web view activity, credits open their own screen, and the privacy
 * and terms pages go to any app that can view a URL. Addresses are read from the shared API object
 * through AbideServices when an option is tapped. The action bar's up arrow is routed to back
 * navigation.
 */
package `is`.abide.ui.newimpl.settings.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import `is`.abide.R
import `is`.abide.activity.FullScreenWebViewActivity
import `is`.abide.core.AbideServices
import `is`.abide.ui.newimpl.settings.credits.CreditsActivity
import `is`.abide.ui.newimpl.settings.revamp.SettingOption
import `is`.abide.ux.compose.theme.AppTheme

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // supportActionBar is null when the theme provides no action bar, so setting up the up
        // indicator is skipped in that case.
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_navigation_back_dark)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        this.setContent {
            AppTheme {
                Scaffold {
                    val context = LocalContext.current
                    // Applies the Scaffold's inner padding so the options are not drawn under any
                    // scaffold bars.
                    Column(modifier = Modifier.padding(it)) {
                        SettingOption(R.string.menu_blog) {
                            // The blog URI travels as the intent data with ACTION_VIEW for the
                            // in-app web view to load.
                            val deep = Intent(context, FullScreenWebViewActivity::class.java)
                            deep.data = AbideServices.get().abideApi.blogUri
                            deep.action = Intent.ACTION_VIEW
                            startActivity(deep)
                        }

                        SettingOption(R.string.credits_setting_title) {
                            val deep = Intent(context, CreditsActivity::class.java)
                            startActivity(deep)
                        }

                        SettingOption(R.string.settings_privacy_policy) {
                            // The page URL is the API's web base URL with /privacy appended; the
                            // terms option below appends /terms the same way.
                            startActivity(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("${AbideServices.get().abideApi.webBaseUrl}/privacy")
                            ))
                        }

                        SettingOption(R.string.settings_terms_of_service) {
                            startActivity(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("${AbideServices.get().abideApi.webBaseUrl}/terms")
                            ))
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the up arrow, which is handled as back; the superclass result is still
        // returned, so this method does not itself report the event as consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
