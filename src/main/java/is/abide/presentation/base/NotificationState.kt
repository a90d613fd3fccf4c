/*
 * Four variants of a notification status, each a data class holding the message the base type
 * exposes to any caller.
 */
package `is`.abide.presentation.base

sealed class NotificationState(open val message: String) {
    data class Normal(override val message: String): NotificationState(message)
    data class Loading(override val message: String): NotificationState(message)
    data class Failure(override val message: String): NotificationState(message)
    data class Success(override val message: String): NotificationState(message)
}
