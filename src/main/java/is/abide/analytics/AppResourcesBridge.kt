package `is`.abide.analytics

import android.content.Context

/**
 * Reach to the app's Context for code that has none, such as paging sources. The application sets
 * bridge when it starts.
 */
object AppResourcesBridge {

    lateinit var bridge: AppBridge

    val context: Context
        get() = bridge.context
}
