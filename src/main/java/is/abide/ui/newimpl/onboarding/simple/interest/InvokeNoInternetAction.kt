/*
 * Function object that simply calls the no-internet callback it was given.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

class InvokeNoInternetAction(private val onNoInternet: () -> Unit) : () -> Unit {
    override fun invoke() {
        onNoInternet()
    }
}
