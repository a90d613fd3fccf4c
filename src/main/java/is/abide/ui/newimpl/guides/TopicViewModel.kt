package `is`.abide.ui.newimpl.guides

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import `is`.abide.repository.TopicRepository
import javax.inject.Inject

/**
 * Topic lists' view model: remembers the topic whose content was played last.
 */
@HiltViewModel
class TopicViewModel @Inject constructor(
    private val topicRepository: TopicRepository,
) : ViewModel() {

    var recentTopicPlayed: String? = null
        private set

    fun setRecentTopicPlayed(name: String?) {
        recentTopicPlayed = name
    }

    /** Builds the view model for the screens that make their own (the guide list). */
    class Factory(private val topicRepository: TopicRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = TopicViewModel(topicRepository) as T
    }
}
