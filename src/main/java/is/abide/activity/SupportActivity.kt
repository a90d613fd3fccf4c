/*
 * Shows the site's support page in a web view. Because super.onCreate has already injected
 * preferences, the account can be read at once. The page URL is the API's web base URL plus
 * "/support". The account's email is added as a query parameter only when one is known, and links
 * keep loading inside the view.
 */
package `is`.abide.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.core.AbideServices
import `is`.abide.databinding.FragmentSupportBinding
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The support form of the web site in a web view, with the account's email filled in when known.
 */
@AndroidEntryPoint
class SupportActivity : Hilt_SupportActivity() {

    @Inject
    lateinit var preferences: UserPreferences

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.supportWebView.settings.javaScriptEnabled = true
        binding.supportWebView.webViewClient = WebViewClient()
        val url = Uri.parse("${AbideServices.get().abideApi.webBaseUrl}/support").buildUpon()
        preferences.accountData?.email?.let { url.appendQueryParameter("email", it) }
        binding.supportWebView.loadUrl(url.build().toString())
    }

    /**
     * The name BaseActivity asks for to identify this screen.
     */
    override fun getScreenName(): String = "support_screen"
}
