/*
 * The two outcomes a Resource reports: success or error.
 */
package `is`.abide.repository.api.util

enum class Status {
    SUCCESS, ERROR
}
