/*
 * Holds the guide and topic state behind the guides screens and fetches it from the app's endpoint
 * and two repositories. Guide lists and guide detail come back through Retrofit callbacks: a list
 * is pushed into guidesFlow and guidesEvent, and a guide detail is stored with a progress status
 * derived from it. Topics load when topicEvent is first observed, and most-played guides load into
 * recentGuides. getGuideDetail reads currentGuideHref, so that field must be set first, and
 * getNextToPlay only works after a detail response has set currentGuide and currentGuideStatus.
 */
package `is`.abide.ui.newimpl.guides

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import `is`.abide.R
import `is`.abide.base.BaseViewModel
import `is`.abide.repository.GuideRepository
import `is`.abide.repository.TopicRepository
import `is`.abide.repository.api.model.Guide
import `is`.abide.repository.api.model.GuideCurrent
import `is`.abide.repository.api.model.GuideRecent
import `is`.abide.repository.api.model.Items
import `is`.abide.repository.api.model.Topic
import `is`.abide.repository.api.model.Track
import `is`.abide.repository.api.util.Resource
import `is`.abide.repository.api.util.SingleLiveEvent
import `is`.abide.repository.api.util.Status
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GuidesViewModel @Inject constructor(
    app: Application,
    private val topicRepository: TopicRepository,
    private val guideRepository: GuideRepository,
) : BaseViewModel(app) {

    /**
     * Set only when getMostPlayedGuides succeeds, so it stays null until then and keeps its old
     * value after a failure.
     */
    var recentGuides: List<GuideRecent>? = null
    val guidesEvent = SingleLiveEvent<Resource<List<Guide>>>()

    val guideDetailEvent = SingleLiveEvent<Resource<Guide>>()
    /**
     * The posted value is always 0, so observers should read recentGuides once it fires.
     */
    val mostPlayedGuidesEvent = MutableLiveData<Resource<Int>>()

    /**
     * The liveData builder calls getTopics only once this LiveData gains an active observer.
     */
    val topicEvent: LiveData<Resource<List<Topic>>> = liveData {
        emit(topicRepository.getTopics())
    }

    var currentGuide: Guide? = null
    var currentGuideStatus: GuideStatus = GuideStatus()
    var currentTopic: Topic? = null
    /**
     * Must be set before getGuideDetail, because a null value is sent as the empty string.
     */
    var currentGuideHref: String? = null
    var currentTopicName: String? = null

    /**
     * nextToPlayPosition is one-based and nextToPlayIndex is zero-based, both taken from the
     * guide's current index.
     */
    data class GuideStatus(
        var percentage: Int? = 0,
        var nextToPlay: GuideCurrent? = null,
        var nextToPlayPosition: Int = 0,
        var nextToPlayIndex: Int = 0,
    )

    val url: String = ""

    /**
     * Keeps the last non-null list from a successful response and is not cleared by errors.
     */
    val guidesFlow = MutableStateFlow<List<Guide>>(listOf())

    val currentGuideFlow = MutableStateFlow<Guide?>(null)
    val currentGuideStatusFlow = MutableStateFlow<GuideStatus?>(null)

    /**
     * Called with no topic, so the first request asks for the empty topic name.
     */
    init {
        viewModelScope.launch {
            getGuides()
        }
    }

    fun getMostPlayedGuides() {
        viewModelScope.launch {
            val resource = guideRepository.getMostPlayedGuides()
            // Non-success results are dropped silently, so no event is posted for them.
            if (resource.status == Status.SUCCESS) {
                recentGuides = resource.data
                mostPlayedGuidesEvent.value = Resource.success(0)
            }
        }
    }

    fun getGuides(topic: Topic? = null, topicName: String? = null) {
        currentTopic = topic
        // A Topic's name takes precedence over topicName, and when both are null the request uses
        // the empty string.
        currentTopicName = topic?.name ?: topicName

        // When endpoint is null, no request is made and guidesEvent never fires.
        abideApplication.endpoint?.getGuideByTopic(currentTopicName.orEmpty())
            ?.enqueue(object : Callback<Items<Guide>> {
                override fun onResponse(
                    call: Call<Items<Guide>>,
                    response: Response<Items<Guide>>
                ) {
                    if (response.isSuccessful) {

                        response.body()?.items?.let { guidesFlow.value = it }

                        // A successful response with no body still posts success, carrying null
                        // data, while guidesFlow stays unchanged.
                        guidesEvent.value =
                            Resource.success(response.body()?.items)
                    } else {
                        guidesEvent.value =
                            Resource.error(abideApplication.getString(R.string.something_went_wrong))
                    }
                }

                override fun onFailure(call: Call<Items<Guide>>, t: Throwable) {
                    t.printStackTrace()
                    guidesEvent.value = Resource.error(t.localizedMessage)
                }
            })
    }

    /** The guides of the topic named [topic], for the callers that name it (the topic screen). */
    fun getGuides(topic: String) = getGuides(topicName = topic)

    fun getGuideDetail() {
        abideApplication.endpoint?.getGuideDetail(currentGuideHref.orEmpty())
            ?.enqueue(object : Callback<Guide> {
                override fun onFailure(call: Call<Guide>, t: Throwable) {
                    t.printStackTrace()
                    guideDetailEvent.value = Resource.error(t.localizedMessage)
                }

                override fun onResponse(call: Call<Guide>, response: Response<Guide>) {
                    if (response.isSuccessful) {
                        currentGuide = response.body()
                        // currentGuide and currentGuideStatus come from the same body, so
                        // getNextToPlay indexes into the guide the status was computed from.
                        currentGuideStatus = getGuideStatus(response.body())
                        guideDetailEvent.value = Resource.success(response.body())
                    } else {
                        guideDetailEvent.value = Resource.error(abideApplication.getString(R.string.something_went_wrong))
                    }
                }

            })
    }

    /**
     * Example: current index 2, 10 items, not finished gives position 3, index 2 and 20 percent.
     * When the guide is finished, the result is always 100. With no items, 0/0 is NaN, and toInt
     * turns it into 0.
     */
    private fun getGuideStatus(guide: Guide?): GuideStatus {
        val guideCurrent = guide?.current
        val nextToPlayPosition = guide?.current?.index?.plus(1) ?: 0
        val nextToPlayIndex = guide?.current?.index ?: 0
        val completedBlocks = guide?.current?.index ?: 0
        var totalBlocks: Int = 0
        val percent = if (guide?.isFinished == true) {
            100f
        } else {
            totalBlocks = guide?.items?.size ?: 0
            getProgressPercentage(completedBlocks, totalBlocks)
        }
        return GuideStatus(
            percent.toInt(),
            guideCurrent,
            nextToPlayPosition,
            nextToPlayIndex
        )
    }

    fun getNextToPlay(): Track? {
        // Returns null when there is no guide, no items, or the index is out of range.
        return currentGuide?.items?.getOrNull(currentGuideStatus.nextToPlayIndex)
    }

    /**
     * Example: with currentTrackIndex 2, tracks with index 0, 1 and 2 come back as played, played
     * and unplayed. A null index counts as 0. The input list is left untouched because each entry
     * is copied.
     */
    fun prepareList(trackList: List<Track>, currentTrackIndex: Int): List<Track> {
        val tracks = mutableListOf<Track>()
        for (it in trackList) {
            tracks.add(it.copy(isPlayed = (it.index ?: 0) < currentTrackIndex))
        }

        return tracks
    }

    fun getProgressPercentage(completedCount: Int, totalCount: Int): Float {
        // totalCount is not checked, so a total of 0 yields NaN or Infinity rather than an
        // exception.
        return (completedCount.toFloat() / totalCount.toFloat()) * 100
    }

}

/** The recent guides, for the Kotlin callers that ask for them as a getter (the Today list's adapter). */
fun GuidesViewModel.getRecentGuides(): List<GuideRecent>? = recentGuides
