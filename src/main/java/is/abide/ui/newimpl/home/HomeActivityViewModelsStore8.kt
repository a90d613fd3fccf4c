/*
 * Exposes the activity's ViewModelStore through a function-type interface, resolving it on every
 * invoke.
 */
package `is`.abide.ui.newimpl.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeActivityViewModelsStore8(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
