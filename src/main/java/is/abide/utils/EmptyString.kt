/*
 * Gives callers a function that returns an empty string.
 */
package `is`.abide.utils

fun emptyString() = ""
