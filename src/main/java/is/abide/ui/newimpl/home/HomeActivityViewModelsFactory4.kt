/*
 * Wraps the activity so that each call yields its current default ViewModelProvider factory,
 * without caching it.
 */
package `is`.abide.ui.newimpl.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomeActivityViewModelsFactory4(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
