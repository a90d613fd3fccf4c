/*
 * Lists a plan's progress stages, plus a reset-confirmation state.
 */
package `is`.abide.ui.newimpl.bible.plandetail

enum class BiblePlanState {
    NOT_STARTED,
    SAVED,
    IN_PROGRESS,
    COMPLETED,
    RESET_CONFIRMATION
}
