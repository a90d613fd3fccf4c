/*
 * Logs a donate tap, skipped when no user logger exists.
 */
package `is`.abide.ui.newimpl.today

import `is`.abide.analytics.Analytics

suspend fun logDonateTap() {
        val logger = Analytics.getInstance().userLogger
        logger?.sendGenericEvent("Donate button tapped")
    }
