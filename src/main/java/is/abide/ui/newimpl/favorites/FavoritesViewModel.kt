/*
 * Keeps the full favourites list from the last successful fetch and publishes a filtered view of
 * it. getFavorites refreshes allFavorites and topics, and filterByTopic toggles selectedTopic;
 * both end in publish, which writes favorites. deleteFavorite only signals onDeleteDone, so the
 * screen must call getFavorites again to see the change.
 */
package `is`.abide.ui.newimpl.favorites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.TrackRepository
import `is`.abide.repository.api.model.FavoriteItem
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The account's favourites and the topics (the tags of their prayers) to filter them by.
 * Choosing the selected topic again shows every favourite.
 */
class FavoritesViewModel @Inject constructor(
    app: Application,
    private val accountRepository: AccountRepository,
    private val trackRepository: TrackRepository
) : BaseViewModel(app) {

    val favorites = MutableLiveData<List<FavoriteItem>>()
    val topics = MutableLiveData<List<FavoriteTopic>>()
    val onDeleteDone = SingleLiveEvent<Boolean>()

    /**
     * The unfiltered list. favorites is always derived from this and selectedTopic.
     */
    private var allFavorites: List<FavoriteItem> = emptyList()
    private var selectedTopic: FavoriteTopic? = null

    fun getFavorites() {
        viewModelScope.launch {
            val resource = accountRepository.getFavorites()
            // On any other status nothing changes: the old lists and the old filter stay.
            if (resource.status == Status.SUCCESS) {
                allFavorites = resource.data ?: emptyList()
                // Topics are the distinct tags of all prayers, each labelled with its first letter
                // title-cased. Example: tags [peace, sleep] and [sleep] give the topics peace and
                // sleep, labelled Peace and Sleep.
                topics.value = allFavorites.flatMap { it.prayer?.tags ?: emptyList() }.distinct()
                    .map { FavoriteTopic(it, it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) }) }
                // Clears a filter whose topic is absent after the refresh; otherwise the filtered
                // list would be empty. The check relies on FavoriteTopic equality against the
                // newly built list.
                if (selectedTopic !in topics.value!!) selectedTopic = null
                publish()
            }
        }
    }

    /**
     * Removes the favourite on the server; onDeleteDone fires either way so the list reloads.
     */
    fun deleteFavorite(item: FavoriteItem) {
        // A favourite without an href is skipped, and onDeleteDone does not fire for it.
        val href = item.href ?: return
        viewModelScope.launch {
            trackRepository.removeFavoriteTrack(href)
            onDeleteDone.value = true
        }
    }

    fun filterByTopic(topic: FavoriteTopic) {
        // Example: with sleep selected, choosing sleep gives null and the full list, while
        // choosing peace switches the filter to peace.
        selectedTopic = if (selectedTopic == topic) null else topic
        publish()
    }

    private fun publish() {
        val topic = selectedTopic
        // Matches on the raw tag, not the title-cased label. Prayers without tags never pass an
        // active filter.
        favorites.value = if (topic == null) allFavorites
        else allFavorites.filter { it.prayer?.tags?.contains(topic.topic) == true }
    }
}
