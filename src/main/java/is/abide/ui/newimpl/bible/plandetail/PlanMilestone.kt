package `is`.abide.ui.newimpl.bible.plandetail

/**
 * The days of a reading plan that get the full-screen celebration: day 30, day 60 and the plan's
 * last day.
 */
enum class PlanMilestone(val title: String, val description: String) {
    day30("30 days in", "A month of reading. Keep going."),
    day60("60 days in", "Two months of reading. The end is in sight."),
    day90("Plan complete", "You read the whole plan.");

    companion object {
        fun fromProgress(currentDay: Int, totalDays: Int): PlanMilestone? = when {
            totalDays > 0 && currentDay >= totalDays -> day90
            currentDay == 30 -> day30
            currentDay == 60 -> day60
            else -> null
        }
    }
}
