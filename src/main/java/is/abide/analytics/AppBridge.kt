/*
 * Lets a host give analytics code a Context and UserPreferences.
 */
package `is`.abide.analytics

import android.content.Context

import `is`.abide.utils.UserPreferences

interface AppBridge {

    val context: Context
    val preferences: UserPreferences

}
