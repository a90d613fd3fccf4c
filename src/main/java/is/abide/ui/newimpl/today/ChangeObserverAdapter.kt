/*
 * Wraps a function as an Observer whose equality and hash follow that function, so wrappers of one
 * function match.
 */
package `is`.abide.ui.newimpl.today

import androidx.lifecycle.Observer

private class ChangeObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean =
        other is ChangeObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
