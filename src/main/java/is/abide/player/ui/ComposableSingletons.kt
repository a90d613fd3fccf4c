/*
 * Holds ready-made composable lambdas for a player screen: icons for transcript, share, minimize,
 * more options and four transport buttons, the letter "A" in two text styles, and a repeat tooltip
 * label. Each lambda is a val in a singleton object, so it is built once and every caller gets the
 * same instance. Colors, drawables and strings are resolved when the lambda runs inside
 * composition, not when the object is created.
 */
package `is`.abide.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import `is`.abide.R.color
import `is`.abide.R.drawable
import `is`.abide.R.string

object ComposableSingletons {
    /**
     * The content description is a fixed English literal, not a string resource, so it is not
     * localized. The same holds for every icon below.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_expand),
            contentDescription = "Open transcript",
            modifier = Modifier.size(36.dp),
            tint = colorResource(color.neutral_text_high_contrast)
        )
    }

    /**
     * The RowScope receiver means this can only be invoked from a Row-style content slot, though
     * the body never uses it. fillMaxWidth together with TextAlign.Center centers the letter
     * across the whole slot.
     */
    internal val `lambda-2`: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "A",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(color.neutral_text_high_contrast),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall
        )
    }

    /**
     * Identical to lambda-2 except for titleLarge instead of labelSmall, giving a large "A" to
     * pair with the small one.
     */
    internal val `lambda-3`: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "A",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(color.neutral_text_high_contrast),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_share),
            contentDescription = "Share",
            modifier = Modifier.size(24.dp),
            tint = colorResource(color.neutral_text_high_contrast)
        )
    }

    /**
     * No size modifier is given, so the Icon default size applies. The white tint stays the same
     * whatever the theme.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.ExpandMore, contentDescription = "Minimize player", tint = Color.White)
    }

    internal val `lambda-6`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.MoreHoriz, contentDescription = "More options", tint = Color.White)
    }

    /**
     * The four transport icons share a 40dp size and a white tint. Only their painter and
     * description differ.
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_skip_track_previous),
            contentDescription = "Restart",
            modifier = Modifier.size(40.dp),
            tint = Color.White
        )
    }

    /**
     * "15 seconds" is label text only; the actual seek step is not set in this object.
     */
    internal val `lambda-8`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_skip_back),
            contentDescription = "Back 15 seconds",
            modifier = Modifier.size(40.dp),
            tint = Color.White
        )
    }

    internal val `lambda-9`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_skip_track_next),
            contentDescription = "Next track",
            modifier = Modifier.size(40.dp),
            tint = Color.White
        )
    }

    internal val `lambda-10`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(drawable.ic_skip_forward),
            contentDescription = "Forward 15 seconds",
            modifier = Modifier.size(40.dp),
            tint = Color.White
        )
    }

    /**
     * The opt-in is required because invisibleToUser is marked experimental. Without it, the
     * semantics block would not compile.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    internal val `lambda-11`: @Composable () -> Unit = {
        Text(
            text = stringResource(string.tooltip_repeat),
            // Hidden from accessibility services
            modifier = Modifier.padding(4.dp).semantics(mergeDescendants = false, properties = {
                invisibleToUser()
            }),
            color = colorResource(color.primary_action_constant_onDark)
        )
    }
}
