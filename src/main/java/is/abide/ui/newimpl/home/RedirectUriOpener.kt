/*
 * Runnable that asks the activity to open a redirect URL, logging and swallowing any exception
 * thrown.
 */
package `is`.abide.ui.newimpl.home

import android.util.Log

class RedirectUriOpener(
    private val activity: HomeActivity,
    private val redirectUrl: String
) : Runnable {
    override fun run() {
        try {
            activity.openRedirectUri(redirectUrl)
        } catch (exception: Exception) {
            Log.e("error", "error openning redict url")
        }
    }
}
