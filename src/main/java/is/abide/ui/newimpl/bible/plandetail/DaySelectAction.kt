/*
 * Binds a fixed day number to a day callback, giving a no-argument click action.
 */
package `is`.abide.ui.newimpl.bible.plandetail

/**
 * Select a plan day.
 */
internal class DaySelectAction(
    private val onDaySelected: (day: Int) -> Unit,
    private val dayNumber: Int,
) : () -> Unit {

    override fun invoke() {
        onDaySelected(dayNumber)
    }
}
