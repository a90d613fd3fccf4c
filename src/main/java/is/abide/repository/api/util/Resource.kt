package `is`.abide.repository.api.util

/**
 * Outcome of a call: the data on success, a message (and any data) on error.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String? = "", data: T? = null): Resource<T> = Resource(Status.ERROR, data, msg)
    }
}
