/*
 * Returns the activity's view model store, read from the activity each time it is invoked.
 */
package `is`.abide.ui.newimpl.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider11(
    private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        thisViewModels.viewModelStore
}
