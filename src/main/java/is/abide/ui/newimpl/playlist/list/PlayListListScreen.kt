/*
 * Defines two private composable slot lambdas for the playlist list screen: a title showing the
 * library string and a back-navigation icon, both colored from the same high-contrast neutral
 * resource.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import `is`.abide.R
import `is`.abide.base.compose.theme.AppTypography

private val playListListTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.library),
        color = colorResource(id = R.color.neutral_text_high_contrast),
        style = AppTypography.titleLarge
    )
}

/**
 * The tint uses the same color resource as the title, so changing that resource updates both.
 */
private val playListListBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_navigation_back),
        contentDescription = "Back",
        tint = colorResource(id = R.color.neutral_text_high_contrast),
    )
}
