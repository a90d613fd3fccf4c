/*
 * Function object that returns the host activity's default ViewModel factory; calling it before
 * the fragment is attached makes requireActivity throw.
 */
package `is`.abide.ui.newimpl.today

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactory(
  private val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
