package `is`.abide.repository.api.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Runs the call on the given context. Its result becomes a success; an HTTP error status or any
 * thrown exception becomes an error carrying the message.
 */
suspend fun <T> apiCallHandler(context: CoroutineContext, call: suspend () -> T?): Resource<T> {
    return try {
        Resource.success(withContext(context) { call() })
    } catch (e: HttpException) {
        Timber.e(e)
        Resource.error(e.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: e.message())
    } catch (e: Exception) {
        Timber.e(e)
        Resource.error(e.localizedMessage ?: e.toString())
    }
}
