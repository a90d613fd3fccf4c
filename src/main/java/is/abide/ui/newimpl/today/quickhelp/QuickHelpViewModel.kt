/*
 * Loads quick-help topics for the screen and turns a chosen topic into a player launch intent.
 * getQuickHelp fetches topics in viewModelScope and publishes them through quickHelpEvent.
 * quickHelpSelectedIntent returns a LiveData that computes one Intent per observation and emits
 * it. A "sleep" topic plays a random story, and any other topic plays its autoplay link.
 */
package `is`.abide.ui.newimpl.today.quickhelp

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.base.getAbideApplication
import `is`.abide.core.AbideServices
import `is`.abide.player.PlayerActivity
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.model.Topic
import `is`.abide.utils.AmplitudeLogger
import kotlinx.coroutines.launch

class QuickHelpViewModel(
    app: Application,
    private val topicRepository: TopicRepository
) : BaseViewModel(app) {

    /**
     * Set with value inside viewModelScope, whose coroutines run on the main thread, so observers
     * get each fetched list directly.
     */
    val quickHelpEvent = MutableLiveData<List<Topic>>()

    fun getQuickHelp() {
        viewModelScope.launch {
            quickHelpEvent.value = topicRepository.getQuickHelpTopics()
        }
    }

    fun quickHelpSelectedIntent(topic: Topic): LiveData<Intent> = liveData {
        var premium = false
        var shouldSleepTimerContinue = 1
        var url = ""
        // For a non-sleep topic, the sleep timer flag becomes 0 and the premium flag follows the
        // account. A sleep topic keeps flag 1 and premium false.
        if (topic.name != "sleep") {
            url = topic.autoplay?.href ?: ""
            premium = AbideServices.get().account.premiumAccess
            shouldSleepTimerContinue = 0
        } else {
            // A non-premium account keeps only stories whose premium equals false. A premium
            // account keeps every story.
            val stories = topicRepository.getStoriesByTopic(topic).run {
                if (!AbideServices.get().account.premiumAccess) this.filter { it.premium == AbideServices.get().account.premiumAccess } else this
            }
            // With no eligible stories the url is empty. With three eligible stories, one of them
            // is picked at random.
            url = if (stories.isNotEmpty()) stories.shuffled().take(1)[0].href ?: "" else ""
        }
        // The topic's autoplay link is passed here even for a sleep topic.
        val intent = PlayerActivity.getIntent(
            getAbideApplication().applicationContext,
            shouldSleepTimerContinue, url,
            premium,
            topic.name ?: "",
            topic.autoplay?.href ?: "",
            AmplitudeLogger.EventLocation.HOME_SCREEN_QUICK_HELP
        )

        this.emit(
            intent
        )
    }

}
