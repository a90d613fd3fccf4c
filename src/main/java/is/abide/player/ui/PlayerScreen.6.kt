package `is`.abide.player.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import `is`.abide.R
import `is`.abide.analytics.Analytics
import `is`.abide.analytics.logger.PlayerLogger
import `is`.abide.core.ShareReceiver
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.ui.newimpl.player.music.BackgroundMusicUiState
import `is`.abide.ux.compose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
private fun ShareScreen(context: Context, track: GuideTrack?) {
    val title = track?.title
    val id = track?.id
    val kind = track?.kind
    // Map values are non-null Any, so a missing track or field is logged as an empty string
    // instead of null.
    val dataObject = mapOf<String, Any>(
        "content title" to title.orEmpty(),
        "content id" to id.orEmpty(),
        "content type" to kind.orEmpty()
    )
    Analytics.instance.playerLogger?.playerActions(
        PlayerLogger.Companion.PlayerActions.ACTION_SHARE_TAPPED,
        dataObject
    )

    val href = track?.webPlaybackHref
    // Without a web link nothing is shared, but the tap above is still logged.
    if (href != null) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "$href\n")
            type = "text/plain"
        }
        // The chooser reports the picked target to ShareReceiver through this broadcast, which
        // also carries the link.
        val rootView = Intent(context, ShareReceiver::class.java)
        rootView.putExtra("WEB_HREF_EXTRA", href)
        // From Android 12 a PendingIntent must declare mutability. It is mutable so the system can
        // add the chosen component to it.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, rootView, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, rootView, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // stringResource is only callable from composition, which is why this function is
        // @Composable.
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                stringResource(R.string.share_this_meditation),
                pendingIntent.intentSender
            )
        )
    }
}


@Composable
@Preview
private fun PlayerPreview() {

    val state = PlayerUiState(
        videoUrlState = MutableStateFlow(null),
        isPausedState = MutableStateFlow(null),
        isResumedState = MutableStateFlow(true),
        isInitializingPlayerState = MutableStateFlow(true),
    )

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val stateMusic = BackgroundMusicUiState()
            PlayerScreenContent(
                state,
                stateMusic,
                {},
                {}
            )
        }

    }


}
