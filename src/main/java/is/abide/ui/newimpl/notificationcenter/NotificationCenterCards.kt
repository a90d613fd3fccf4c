package `is`.abide.ui.newimpl.notificationcenter

import androidx.compose.runtime.Composable

/**
 * Empty composable content: invoking it emits nothing.
 */
private val `lambda-1`: @Composable () -> Unit = {}

private val `lambda-2`: @Composable () -> Unit = {}
