/*
 * Base for API callbacks: it keeps an optional BaseActivity and adapts Volley failures into
 * AbideApiError before handing them to onError. Subclasses supply onSuccess and onError, and
 * IdlingCallback builds on it to wrap another callback.
 */
package `is`.abide.api

import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError

import `is`.abide.ui.BaseActivity

abstract class BaseCallback<T> : AbideApi.Callback<T> {
    val TAG = BaseCallback::class.java.simpleName

    val activity: BaseActivity?

    constructor() : this(null)

    constructor(activity: BaseActivity?) {
        this.activity = activity
    }

    abstract override fun onSuccess(response: T)
    abstract override fun onError(error: AbideApiError)
    fun onErrorWithContext(volleyError: VolleyError) {
        val isNetworkError = volleyError is NetworkError || volleyError is NoConnectionError || volleyError is TimeoutError
        val isConnectionError = volleyError is NoConnectionError || volleyError is TimeoutError
        if (volleyError.networkResponse != null) {
            val statusCode = volleyError.networkResponse.statusCode
        }

        // The status comes from the Volley response when there is one, and becomes -1 otherwise; a
        // 404 reply yields AbideApiError with statusCode 404.
        onError(AbideApiError(volleyError, if (volleyError.networkResponse != null) volleyError.networkResponse.statusCode else -1))
    }
}
