package `is`.abide.ui.newimpl.guides

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TrackRepository
import javax.inject.Inject

/**
 * Topic lists' view model: remembers the topic whose content was played last.
 */
@HiltViewModel
class TopicViewModel @Inject constructor(
    private val topicRepository: TopicRepository,
    private val trackRepository: TrackRepository,
) : ViewModel() {

    var recentTopicPlayed: String? = null
        private set

    fun setRecentTopicPlayed(name: String?) {
        recentTopicPlayed = name
    }
}
