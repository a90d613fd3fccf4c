/*
 * Loads the narrator whose URL NarratorRepository holds, then that narrator's tracks, and
 * publishes both for the detail screen. loadNarrator does nothing until something has set
 * narratorUrl. Each track becomes a NarratorTrack, locked when it is premium and the user is not.
 */
package `is`.abide.presentation.narratordetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `is`.abide.api.model.AuthorModel
import `is`.abide.repository.AccountRepository
import `is`.abide.repository.NarratorRepository
import `is`.abide.repository.domainmodels.narrator.NarratorTrack
import `is`.abide.utils.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The narrator the Today screen chose (NarratorRepository.narratorUrl) and the tracks they read;
 * premium tracks are locked for a user without premium access.
 */
class NarratorDetailViewModel @Inject constructor(
    private val narratorRepository: NarratorRepository,
    private val accountRepository: AccountRepository,
    private val preferences: UserPreferences,
) : ViewModel() {

    private val _narrator = MutableLiveData<AuthorModel?>()
    val narrator: LiveData<AuthorModel?> get() = _narrator

    private val _tracks = MutableLiveData<List<NarratorTrack>>()
    val tracks: LiveData<List<NarratorTrack>> get() = _tracks

    fun loadNarrator() {
        // Without a URL nothing is requested and both LiveData keep their previous values.
        val href = narratorRepository.narratorUrl ?: return
        viewModelScope.launch {
            val narrator = narratorRepository.getNarrator(href)
            _narrator.value = narrator
            val premium = preferences.isPremiumUser()
            // A null narrator or prayersByAuthorUrl gives an empty list. Tracks without an href
            // are dropped first, so the href!! calls cannot fail, and id falls back to href.
            // Example: premium true with a premium user gives isLocked false.
            _tracks.value = narrator?.prayersByAuthorUrl?.let { narratorRepository.getNarratorTracks(it) }.orEmpty()
                .filter { it.href != null }
                .map { track ->
                    NarratorTrack(
                        id = track.id ?: track.href!!,
                        href = track.href!!,
                        title = track.title.orEmpty(),
                        scripture = track.scripture.orEmpty(),
                        coverImageUrl = track.coverImageUrl.orEmpty(),
                        isLocked = track.premium == true && !premium,
                        kind = track.kind.orEmpty(),
                        isNew = track.isNew == true,
                        isMusic = track.kind == "music",
                        progress = 0f,
                    )
                }
        }
    }

    /**
     * Returns the flag fixed at mapping time, so a change in premium status shows only after
     * loadNarrator runs again.
     */
    fun isLocked(track: NarratorTrack) = track.isLocked
}
