package `is`.abide.ui.extensions

import android.app.Activity
import android.content.Intent
import `is`.abide.ui.newimpl.payment.SubscribeActivity

/**
 * Opens the paywall, telling it where the user came from. The paywall here has one layout, so
 * [showMwj] changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun Activity.openSubscribeActivity(enteredFrom: String, showMwj: Boolean = false) {
    startActivity(Intent(this, SubscribeActivity::class.java).putExtra(SubscribeActivity.ENTERED_FROM, enteredFrom))
}
