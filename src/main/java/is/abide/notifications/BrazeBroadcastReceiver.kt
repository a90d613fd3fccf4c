/*
 * Turns Braze push broadcasts into stored notification bundles and, for opened pushes, into
 * navigation. onReceive maps the intent action to a BrazePushEventType and hands off to
 * handleReceivedEvent. That method first builds a bundle, either from the JSON under "ab_cd"
 * (through extractEMapFromJson) or from the "extra" bundle. It fills missing nc_ keys from the
 * "uri", "t" and "a" extras and saves the bundle through the injected repository. Only after that,
 * and only for NOTIFICATION_OPENED, it starts HomeActivity for the player, SubscribeActivity for
 * the paywall path, or HomeActivity as a fresh task.
 */
package `is`.abide.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.models.push.BrazeNotificationPayload
import com.braze.support.toBundle
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.repository.LocalNotificationRepository
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.ui.newimpl.payment.SubscribeActivity
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class BrazeBroadcastReceiver : Hilt_BrazeBroadcastReceiver() {

    @Inject
    lateinit var repository: LocalNotificationRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Braze sends this broadcast for each push event (its action names the event type), so
        // the broadcast itself is handled.
        val type = BrazePushEventType.values().firstOrNull { intent.action == "com.braze.push.intent.${it.name}" } ?: return
        handleReceivedEvent(context, intent, BrazePushEvent(type, BrazeNotificationPayload(intent.extras)))
    }

    /**
     * Copies each entry of the object under "e" into a string map. getJSONObject throws
     * JSONException when "e" is absent or not an object, and the caller catches that. An empty "e"
     * gives an empty map.
     */
    fun extractEMapFromJson(jsonString: String): Map<String, String> {
        val jsonObject = JSONObject(jsonString)

        val eMapObject = jsonObject.getJSONObject("e")

        val eMap = mutableMapOf<String, String>()

        for (key in eMapObject.keys()) {
            val value = eMapObject.getString(key)
            eMap[key] = value
        }

        return eMap
    }

    private fun handleReceivedEvent(
        context: Context, intent: Intent, notificationOpenedAction: BrazePushEvent
    ) {
        // Read apart from newBundle, so the player branch below checks "extra" even for content
        // cards.
        val bundle = intent.getBundleExtra("extra")
        val deepLink = intent.extras?.getString("uri")
        val cardTitle = intent.extras?.getString("t")
        val cardDescription = intent.extras?.getString("a")
        var newBundle: Bundle? = null
        intent.extras?.let { extras ->
            // Check for content cards
            if (extras.containsKey("ab_cd")) {
                val jsonData = extras.getString("ab_cd", null)
                // Unparseable JSON leaves newBundle null, so nothing is saved for that event.
                newBundle = try {
                    jsonData?.let { extractEMapFromJson(it).toBundle() }
                } catch (e: JSONException) {
                    null
                }
            } else {
                // Extract push notification data from the intent extras
                newBundle = extras.getBundle("extra")
            }
            if (newBundle != null) {
                // Keys already present win and only missing ones are filled; for example, a bundle
                // carrying nc_title keeps it and gains nc_cta_url from "uri". The filled values
                // may be null.
                if (!newBundle!!.containsKey("nc_cta_url"))
                    newBundle!!.putString("nc_cta_url", deepLink)
                if (!newBundle!!.containsKey("nc_title")) newBundle!!.putString("nc_title", cardTitle)
                if (!newBundle!!.containsKey("nc_description")) newBundle!!.putString(
                    "nc_description", cardDescription
                )
            }

            // Tag content card notifications
            if (extras.containsKey("ab_cd")) {
                newBundle?.putString("nc_style", "big")
                newBundle?.putString("nc_type", "content_card")
            }

            // Saving happens for every event type that carries a bundle, whether or not the push
            // was opened.
            newBundle?.let {
                repository.saveNotification(it)
            }
        }



        if (notificationOpenedAction.eventType == BrazePushEventType.NOTIFICATION_OPENED) {
            val deepLink = intent.getStringExtra("uri")
            // "kind" in the "extra" bundle picks the player route, and a missing "url" passes an
            // empty string.
            if (bundle?.getString("kind") != null) {
                val playerIntent = Intent(context, HomeActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    putExtra("start_player_from_braze", bundle.getString("url") ?: "")
                    putExtra("enterfrom", PlayerLogger.Companion.EnterFromValues.PUSH_DAILY)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(playerIntent)
            } else if (deepLink != null) {
                val uri = Uri.parse(deepLink)
                // Only this exact path opens the paywall. A deep link with this path and variant=b
                // passes "b", and a link with no variant passes null.
                if (uri.path == "/app/home/subscribe") {
                    val fromId = uri.getQueryParameter("variant")
                    val paywallIntent = Intent(context, SubscribeActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("entered_from", "push")
                        putExtra("variant", fromId)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(paywallIntent)
                } else {
                    openDefaultActivity(context, Uri.parse(deepLink))
                }
            } else {
                openDefaultActivity(context, null)
            }
        }
    }

    /**
     * The clear flags leave home as the only activity in the new task, with the deep link, or
     * null, as its data.
     */
    private fun openDefaultActivity(context: Context, data: Uri?) {
        val intent = Intent(context, HomeActivity::class.java)
        intent.data = data
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        context.startActivity(intent)
    }
}
