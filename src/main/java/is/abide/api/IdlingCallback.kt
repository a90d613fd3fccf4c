/*
 * Wraps a callback so that each result or error reaches the wrapped callback first, then the
 * listener under this callback's fixed tag. The listener therefore hears of completion only after
 * the caller's handler has returned.
 */
package `is`.abide.api

import `is`.abide.ui.BaseActivity

class IdlingCallback<T> (private val callback: AbideApi.Callback<T>,
                         private val listener: OnCallbackListener,
                         activity: BaseActivity?,
                         private val tag: String) : BaseCallback<T>(activity) {
    override fun onSuccess(response: T) {
        callback.onSuccess(response)
        listener.onSuccess(tag)
    }

    override fun onError(error: AbideApiError) {
        callback.onError(error)
        listener.onError(tag)
    }

    interface OnCallbackListener {
        fun onSuccess(tag: String)
        fun onError(tag: String)
    }
}
