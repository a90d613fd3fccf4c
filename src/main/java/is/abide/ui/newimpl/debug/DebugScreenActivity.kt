/*
 * A debug screen for switching the app's API backend to test, staging, production or a typed
 * custom address. Each button starts an IO coroutine that runs one change method. That method
 * clears the user preferences and writes the chosen base URL under "override_base_url" in the
 * "api_store" shared preferences. It then sets the matching AppUrls override, calls resetNetwork
 * on the application and ends the process 300 ms later. Two text views show the current API base
 * URL and the stored account id and device id.
 */
package `is`.abide.ui.newimpl.debug

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.appconfig.AppUrls
import `is`.abide.appconfig.BuildEnvironment
import `is`.abide.core.AbideApp
import `is`.abide.databinding.ActivityDebugScreenBinding
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugScreenActivity : Hilt_DebugScreenActivity() {

    @Inject
    lateinit var preferences: UserPreferences

    override val screenName: String get() = "debug screen"

    val viewmodel: DebugViewModel by viewModels()
    /**
     * Null until changeToCustomIp copies the address field into it; changeToTest writes it instead
     * of the fixed test URL whenever it is non-empty.
     */
    private var customIpAddress: String? = null

    lateinit var viewBinding: ActivityDebugScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityDebugScreenBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Each click builds a fresh CoroutineScope on Dispatchers.IO, so the work is not bound to
        // the activity's lifecycle.
        viewBinding.testButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                changeToTest()
            }
        }
        viewBinding.stagingButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                changeToStaging()
            }
        }
        viewBinding.ipButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                changeToCustomIp()
            }
        }
        viewBinding.prodButton.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch {
                changeToProd()
            }
        }
        // The account id is reached through a nullable accountData, so with no account the view
        // reads "Account:null".
        viewBinding.textView1.text = "ENV:" + AppUrls.apiBaseUrl()
        viewBinding.textView2.text = "Account:" +
                (application as AbideApp).preferences.accountData?.id + " - Device:" +
                (application as AbideApp).preferences.deviceId
    }

    fun changeToTest() {
        preferences.clear()
        val prefs = applicationContext.getSharedPreferences("api_store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // A null or empty customIpAddress falls back to the fixed test URL.
        editor.putString(
            "override_base_url", if (customIpAddress.isNullOrEmpty()) {
                "https://test-api.service.example"
            } else customIpAddress
        )
        // apply updates the in-memory preferences at once and queues the disk write in the
        // background.
        editor.apply()
        AppUrls.overwriteBaseUrl = BuildEnvironment.DEV
        (application as AbideApp).resetNetwork()
        // After 300 ms on the main looper, a coroutine calls exitProcess(0) to end the app.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.IO) {
                exitProcess(0)
            }
        }, 300)
    }

    fun changeToCustomIp() {
        preferences.clear()
        // The field text is stored as typed, with no format check, so an empty field stores an
        // empty string.
        customIpAddress = viewBinding.edtIpAddress.text.toString()

        val prefs = applicationContext.getSharedPreferences("api_store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("override_base_url", customIpAddress)
        editor.apply()
        // Both the custom base and the DEV_CUSTOM environment are set on AppUrls before the
        // network reset.
        AppUrls.customIpBase = customIpAddress
        AppUrls.overwriteBaseUrl = BuildEnvironment.DEV_CUSTOM
        (application as AbideApp).resetNetwork()
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.IO) {
                exitProcess(0)
            }
        }, 300)
    }

    /**
     * This follows the same sequence as changeToTest, with the staging URL fixed.
     */
    suspend fun changeToStaging() {
        preferences.clear()
        val prefs = applicationContext.getSharedPreferences("api_store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("override_base_url", "https://staging-api.service.example")
        editor.apply()
        AppUrls.overwriteBaseUrl = BuildEnvironment.STAGING
        (application as AbideApp).resetNetwork()
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            // This exit coroutine runs on Dispatchers.Main, while the other three methods use
            // Dispatchers.IO.
            GlobalScope.launch(Dispatchers.Main) {
                exitProcess(0)
            }
        }, 300)
    }

    /**
     * This follows the same sequence again, writing the production URL and the PROD environment.
     */
    suspend fun changeToProd() {
        preferences.clear()
        val prefs = applicationContext.getSharedPreferences("api_store", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("override_base_url", "https://api.service.example")
        editor.apply()
        AppUrls.overwriteBaseUrl = BuildEnvironment.PROD
        (application as AbideApp).resetNetwork()
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            GlobalScope.launch(Dispatchers.IO) {
                exitProcess(0)
            }
        }, 300)
    }
}
