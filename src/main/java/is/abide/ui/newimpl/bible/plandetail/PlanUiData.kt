/*
 * Holds a plan's display text and day progress, defaulting to 0 of 90 days.
 */
package `is`.abide.ui.newimpl.bible.plandetail

data class PlanUiData(
    val title: String,
    val subtitle: String,
    val description: String,
    val sponsor: String,
    val progress: Int = 0,
    val totalDays: Int = 90
)
