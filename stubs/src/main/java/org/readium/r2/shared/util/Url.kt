// Stand-in for the Readium toolkit (not served): URLs and the Try result type the books code uses.
package org.readium.r2.shared.util

import java.net.URI

open class Url internal constructor(private val value: String) {
    override fun toString() = value
    override fun equals(other: Any?) = other is Url && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        /** A URL relative to the publication's root, such as a resource's path in an EPUB. */
        fun fromRelative(path: String): Url = Url(path)
    }
}

class AbsoluteUrl private constructor(private val uri: URI) : Url(uri.toString()) {
    val scheme: String get() = uri.scheme
    val path: String get() = uri.path

    companion object {
        /** Null when [url] isn't an absolute URL. */
        operator fun invoke(url: String): AbsoluteUrl? =
            runCatching { URI(url.replace(" ", "%20")) }.getOrNull()?.takeIf { it.isAbsolute }?.let { AbsoluteUrl(it) }
    }
}

open class Error(val message: String)

class Try<out S, out F : Error> private constructor(private val value: S?, val failure: F?) {
    val isSuccess: Boolean get() = failure == null
    val isFailure: Boolean get() = failure != null
    fun getOrNull(): S? = value
    fun getOrThrow(): S = if (failure == null) value as S else throw IllegalStateException(failure.message)

    companion object {
        fun <S> success(value: S): Try<S, Nothing> = Try(value, null)
        fun <F : Error> failure(error: F): Try<Nothing, F> = Try(null, error)
    }
}
