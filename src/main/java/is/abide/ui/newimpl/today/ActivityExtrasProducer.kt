/*
 * Supplies ViewModel creation extras: the given producer's result, or else the host activity's
 * defaults.
 */
package `is`.abide.ui.newimpl.today

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
    ) :
        () -> CreationExtras {

        /**
         * requireActivity throws when the fragment is detached.
         */
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
