/*
 * Calls identify on Analytics.instance.zetaAnalytics when that is non-null; otherwise nothing
 * happens.
 */
package `is`.abide.ui.newimpl.home

import `is`.abide.analytics.Analytics

class ZetaIdentifier {
    suspend fun run() {
        Analytics.instance.zetaAnalytics?.identify()
    }
}
