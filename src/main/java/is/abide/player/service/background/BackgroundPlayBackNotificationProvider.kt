package `is`.abide.player.service.background

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.DefaultMediaNotificationProvider

/**
 * Notification of the background-music session: Media3's media notification on a channel and
 * notification id of its own, so it stands beside the player's notification.
 */
@OptIn(UnstableApi::class)
class BackgroundPlayBackNotificationProvider(context: Context) : DefaultMediaNotificationProvider(
    context,
    { NOTIFICATION_ID },
    CHANNEL_ID,
    androidx.media3.session.R.string.default_notification_channel_name
) {
    companion object {
        const val NOTIFICATION_ID = 1002
        const val CHANNEL_ID = "background_music_channel"
    }
}
