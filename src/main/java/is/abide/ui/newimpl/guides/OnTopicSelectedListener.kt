/*
 * Callback through which a chosen Topic reaches its handler.
 */
package `is`.abide.ui.newimpl.guides

import `is`.abide.repository.api.model.Topic

interface OnTopicSelectedListener {
    fun onTopicSelected(topic: Topic)
}
