/*
 * Shows the credits page in a WebView created in code that fills the activity, loaded from the
 * API's web base URL with /credits appended.
 */
package `is`.abide.ui.newimpl.settings.credits

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import `is`.abide.R
import `is`.abide.core.AbideServices

/**
 * The credits page of the web site, opened from About.
 */
class CreditsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.credits_setting_title)
        val webView = WebView(this)
        setContentView(webView)
        // The page is loaded again on every creation, including after a configuration change,
        // because no WebView state is restored.
        webView.loadUrl("${AbideServices.get().abideApi.webBaseUrl}/credits")
    }
}
