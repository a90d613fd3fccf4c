/*
 * Turns off the home tooltips preference when invoked on the fragment.
 */
package `is`.abide.ui.newimpl.today

private class HomeToolTipsDismissAction(private val fragment: NewTodayFragment) :
        () -> Unit {
        override fun invoke() {
            fragment.preferences.homeToolTips = false
        }

    }
