/*
 * Toasts through the host activity; requireActivity throws when the fragment is detached.
 */
package `is`.abide.ui.extensions

import androidx.fragment.app.Fragment

fun Fragment.showToast(message: String) = requireActivity().showToast(message)
