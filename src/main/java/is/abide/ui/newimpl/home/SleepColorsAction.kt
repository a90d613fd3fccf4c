/*
 * Callback that sets the player view model's sleep-colors flag to true.
 */
package `is`.abide.ui.newimpl.home

class SleepColorsAction(
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.uiPlayerViewModel.userSleepColors.value = true
    }
}
