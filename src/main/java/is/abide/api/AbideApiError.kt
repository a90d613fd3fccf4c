/*
 * Wraps a request failure with its HTTP status, or -1 when unknown.
 */
package `is`.abide.api

class AbideApiError(override val cause: Throwable, var statusCode: Int) : Exception(cause) {

    constructor(cause: Throwable) : this(cause, -1)
}
