/*
 * Inflates the help layout and appends a ComposeView with two themed rows to its main container.
 * One row opens FullScreenWebViewActivity with /help under the API's web base URL as the intent
 * data. The other opens SupportActivity.
 */
package `is`.abide.ui.newimpl.settings.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.activity.FullScreenWebViewActivity
import `is`.abide.activity.SupportActivity
import `is`.abide.core.AbideServices
import `is`.abide.databinding.ActivityHelpBinding
import `is`.abide.ui.newimpl.settings.revamp.SettingOption
import `is`.abide.ux.compose.theme.AppTheme

/**
 * Help: the help pages of the web site in the in-app web view, and the support form.
 */
@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.settings_help)
        // The Compose rows are added to the inflated layout's main view rather than replacing the
        // content view, so the rest of that layout stays on screen.
        binding.main.addView(ComposeView(this).apply {
            setContent {
                AppTheme {
                    Column {
                        SettingOption(R.string.settings_help) {
                            // The URL is built inside the click lambda, so it uses whatever
                            // webBaseUrl returns at the moment of the tap.
                            startActivity(Intent(this@HelpActivity, FullScreenWebViewActivity::class.java)
                                .setData(Uri.parse("${AbideServices.get().abideApi.webBaseUrl}/help")))
                        }
                        SettingOption(R.string.settings_contact_support) {
                            startActivity(Intent(this@HelpActivity, SupportActivity::class.java))
                        }
                    }
                }
            }
        })
    }

    override fun getScreenName(): String = "help_screen"
}
