package `is`.abide.repository.api.util

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import `is`.abide.utils.UserPreferences

/**
 * Tells the open screen that a request failed for lack of a connection; the BaseActivity classes
 * listen for this local broadcast and offer the offline mode.
 */
class NoInternetConnection {
    fun sendBroadcast(context: Context, preferences: UserPreferences?) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION))
    }

    companion object {
        const val ACTION = "no_internet_connection_broadcast"
    }
}
