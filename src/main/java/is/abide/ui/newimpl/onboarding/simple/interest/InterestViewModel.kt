/*
 * Backs an onboarding topic picker. Picks are toggled into a state flow and seeded from saved
 * preferences, and updateConfirmedTopics condenses them into a short list of names. saveSelection
 * works only while online: on the IO dispatcher it persists the picks, registers a device, logs
 * analytics and sends the pick event, and users without a stored email first get an anonymous
 * session. When offline, loading or saving raises showOfflineDialog instead, and hideDialog clears
 * it.
 */
package `is`.abide.ui.newimpl.onboarding.simple.interest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.analytics.Analytics
import `is`.abide.api.model.PickTopicEvent
import `is`.abide.core.AbideServices
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.TopicsCataloge
import `is`.abide.repository.api.util.Status
import `is`.abide.utils.NetworkUtil
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InterestViewModel @Inject constructor(
    interestRepository: TopicRepository,
    val preferences: UserPreferences,
    private val accountRepository: AccountRepository,
    private val networkUtil: NetworkUtil,
    private val analytics: Analytics
) : ViewModel() {
    val topics = interestRepository.topicsFlow()


    private val _selectedTopics = MutableStateFlow<List<TopicsCataloge>>(listOf())
    val selectedTopics: StateFlow<List<TopicsCataloge>> = _selectedTopics.asStateFlow()
    val confirmedTopics = MutableStateFlow<MutableList<String>>(mutableListOf())
    val showOfflineDialog = MutableStateFlow(false)

    fun toggleTopic(topic: TopicsCataloge) {
        val currentList = _selectedTopics.value.toMutableList()
        // Identity comparison works here because TopicsCataloge is an enum, and the toggle keeps
        // each entry in the list at most once.
        val selectedTopic = currentList.filter { it === topic }
        if (selectedTopic.isEmpty())
            currentList.add(topic)
        else
            currentList.remove(topic)
        _selectedTopics.value = currentList
    }

    fun updateConfirmedTopics() {
        // With six or fewer picks every name is kept; with eight, the first five names are kept
        // and "And 3 more" is appended.
        if (selectedTopics.value.size <= 6) {
            confirmedTopics.value =
                selectedTopics.value.map { topic -> topic.topicName }.toMutableList()
        } else {
            // Keep the first five names and summarize the rest
            val more = selectedTopics.value.size - 5
            confirmedTopics.value =
                selectedTopics.value.map { topic -> topic.topicName }.toMutableList()
            // subList returns a view of the freshly mapped list, so the add below lands after the
            // fifth name, giving six entries.
            confirmedTopics.value = confirmedTopics.value.subList(0, 5)
            confirmedTopics.value.add("And $more more")
        }

        // The event carries the condensed list, so it reports the summary line rather than every
        // topic name.
        analytics.userLogger?.sendBrazeGenericEvent(
            "pick-goals",
            mapOf("selectedGoals" to confirmedTopics.value)
        )
    }

    fun saveSelection(onSaveCompleted: () -> Unit) {
        if (networkUtil.isConnected()) {
            preferences.setTopics()
            // A stored email marks an existing account; without one, an anonymous session is
            // created before the pick event is sent.
            if (preferences.accountData?.email != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // Saving the picks here lets initialLoadTopicSelection restore them the
                        // next time the picker opens.
                        preferences.newtopics = selectedTopics.value
                        val selectedTopic = selectedTopics.value.map { it.id }
                        preferences.quickHelpTopics = selectedTopic
                        createDevice(selectedTopic)
                        Analytics.getInstance().userLogger?.onBoardingSubmitTopic(selectedTopic)
                        val pickTopicEvent = PickTopicEvent(
                            values = selectedTopic,
                            accountId = preferences.accountData?.id,
                            deviceId = preferences.deviceId
                        )
                        accountRepository.sendPickTopicEvent(pickTopicEvent, preferences.accountData)
                    }
                    // Runs on the main dispatcher only after the whole IO block has returned, so
                    // callers can navigate once all saves and network calls are done.
                    onSaveCompleted()
                }
            } else {
                viewModelScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val selectedTopic = selectedTopics.value.map { it.id }
                        val selectedTopicEvent =
                            selectedTopics.value.map { it.brazeEvent }
                        preferences.newtopics =
                            selectedTopics.value
                        createDevice(selectedTopic)
                        // This path logs each topic's brazeEvent value, while the email path logs
                        // topic ids.
                        Analytics.getInstance().userLogger?.onBoardingSubmitTopic(selectedTopicEvent)
                        preferences.quickHelpTopics = selectedTopic
                        val accessToken =
                            accountRepository.createAnonymousSession()
                        // The session is stored before the event is built, so its accountId comes
                        // from the new anonymous account.
                        preferences.accountData = accessToken
                        preferences.accessToken = accessToken?.accessToken
                        val pickTopicEvent = PickTopicEvent(
                            values = selectedTopic,
                            accountId = preferences.accountData?.id,
                            deviceId = preferences.deviceId
                        )
                        accountRepository.sendPickTopicEvent(pickTopicEvent, preferences.accountData)
                        // The goal is stored in the list's toString form, such as "[a, b]" for ids
                        // a and b.
                        preferences.goal = selectedTopic.toString()
                    }
                    onSaveCompleted()
                }
            }
        } else {
            showOfflineDialog.value = true
        }
    }

    /** Offline, the picker opens on the offline dialog. */
    fun initialLoadTopics(context: Context) {
        if (!networkUtil.isConnected()) showOfflineDialog.value = true
    }

    /**
     * Starts from the topics picked before, else from the stored quick-help topics: a new install's
     * defaults (sleep, anxiety) preselect the pills whose ids hold them.
     */
    fun initialLoadTopicSelection() {
        _selectedTopics.value = preferences.newtopics.ifEmpty {
            // A stored quick-help value selects every entry whose id contains it as a substring.
            TopicsCataloge.entries.filter { topic -> preferences.quickHelpTopics.any(topic.id::contains) }
        }
    }

    fun hideDialog() {
        showOfflineDialog.value = false
    }

    /**
     * On failure, or when the result has no id, the previous deviceId stays in place, and the pick
     * event then uses that value.
     */
    private suspend fun createDevice(topics: List<String>) {
        val resource = accountRepository.createDevice(topics)
        if (resource.status == Status.SUCCESS) {
            resource.data?.id?.let {
                preferences.deviceId = it
                AbideServices.get().deviceId = it
            }
        }
    }
}
