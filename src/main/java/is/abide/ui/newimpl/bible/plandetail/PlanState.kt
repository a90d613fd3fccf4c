/*
 * Maps a plan's status string to one of a fixed set of states.
 */
package `is`.abide.ui.newimpl.bible.plandetail

enum class PlanState {
    NON_STARTED,
    SAVED,
    PROGRESS,
    STARTED,
    FINISHED
    ;

    companion object {
        fun fromString(state: String?): PlanState {
            return when (state) {
                "started", "progress", "" -> {
                    PROGRESS
                }

                "finished" -> FINISHED
                "saved" -> SAVED
                else -> NON_STARTED
            }
        }
    }
}
