package `is`.abide.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device can reach the network now; the app's offline mode follows the answer. */
class NetworkUtil(
    private val connectivityManager: ConnectivityManager,
    private val preferences: UserPreferences,
    private val context: Context,
) {
    fun isConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        preferences.offlineModeActive = !connected
        return connected
    }
}
