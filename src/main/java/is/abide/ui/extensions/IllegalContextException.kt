/*
 * Thrown when a view's context is neither a fragment wrapper nor AppCompatActivity.
 */
package `is`.abide.ui.extensions

internal class IllegalContextException : IllegalArgumentException(
    "ViewModel cannot be instantiated because the Context provided to the View is not of AppCompatActivity"
)
