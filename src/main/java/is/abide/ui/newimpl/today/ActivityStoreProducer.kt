/*
 * Returns the host activity's ViewModelStore, scoping ViewModels built with it to the activity,
 * not the fragment.
 */
package `is`.abide.ui.newimpl.today

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityStoreProducer(private val fragment: Fragment) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
    }
