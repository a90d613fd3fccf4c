package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import `is`.abide.R

/**
 * LazyItemScope receiver lets this run as a lazy list item; labels the new notifications.
 */
private val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
// Section header
            SectionHeader(stringResource(R.string.notification_new))
        }

private val `lambda-2`: @Composable () -> Unit = {}

/**
 * Same layout, labelling the read notifications.
 */
private val `lambda-3`: @Composable LazyItemScope.() -> Unit = {
// Section header
            SectionHeader(stringResource(R.string.notification_read))
        }

private val `lambda-4`: @Composable () -> Unit = {}
