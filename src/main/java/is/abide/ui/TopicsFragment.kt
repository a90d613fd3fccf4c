/*
 * Contract for a screen that receives topics along with an activity.
 */
package `is`.abide.ui

import android.app.Activity
import `is`.abide.api.model.Topic

interface TopicsFragment {
	fun updateTopics(activity: Activity, topics: Array<Topic>)
}
