package `is`.abide.player

import android.content.Context
import android.content.Intent
import `is`.abide.ui.newimpl.home.HomeActivity
import `is`.abide.utils.AmplitudeLogger

class PlayerActivity {

    /**
     * The paywall as the older scene picker asks its host for it (BackgroundSceneSelectorFragment, when hosted by a
     * PlayerActivity). The player is home's now (getIntent opens home), so no PlayerActivity hosts the picker and
     * nothing reaches this; home opens the paywall itself (HomeActivity.openSubscribeActivity).
     */
    fun startSubscribeActivity(enteredFrom: String) = Unit

    companion object {

        const val PLAYER_SHARED_PREFS = "PlayerSharedPreferences"

        const val REQUEST_CODE_COMPLETE = 303

        const val REQUEST_PLAYER = 833
        const val PLAYER_SCREEN = "player_screen"

        const val ENTERED_FROM = "entered_from"

        /**
         * Content type codes compared as plain ints, so each value must stay distinct.
         */
        const val CONTENT_TYPE_PRAYER = 0
        const val CONTENT_TYPE_STORY = 1
        const val CONTENT_TYPE_GUIDE = 2
        const val CONTENT_TYPE_MUSIC = 3

        val TAG: String = PlayerActivity::class.java.simpleName

        /**
         * Opens the player on [href]: the home screen adds its player for the track, marked with
         * where it was entered from. The other values ride along as extras.
         */
        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            contentType: Int,
            href: String?,
            autoplay: Boolean,
            topicName: String,
            autoplayHref: String,
            enteredFrom: AmplitudeLogger.EventLocation?,
            isStream: Boolean = false,
        ): Intent = Intent(context, HomeActivity::class.java)
            .putExtra("start_player_from_braze", href.orEmpty())
            .putExtra("enterfrom", enteredFrom?.propertyName ?: PLAYER_SCREEN)
            .putExtra(ENTERED_FROM, enteredFrom)
            .putExtra("content_type", contentType)
            .putExtra("autoplay", autoplay)
            .putExtra("topic_name", topicName)
            .putExtra("autoplay_href", autoplayHref)
            .putExtra("is_stream", isStream)
    }
}
