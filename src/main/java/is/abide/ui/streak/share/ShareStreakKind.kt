/*
 * Lists the two kinds of streak share.
 */
package `is`.abide.ui.streak.share

enum class ShareStreakKind {
    /**
     * This is the default in both the UI state and the view model.
     */
    SHARE_DASHBOARD,
    SHARE_CONFIRMATIONS
}
