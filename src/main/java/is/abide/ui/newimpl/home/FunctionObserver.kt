package `is`.abide.ui.newimpl.home

import androidx.lifecycle.Observer

/**
 * Adapts a Kotlin function to a LiveData [Observer]; observers wrapping the same function are equal.
 */
internal class FunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T> {
    /**
     * Equality defers to the wrapped function, so observers match only when their functions
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other is FunctionObserver<*> && other.function == function
    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(t: T) = function(t)
}
