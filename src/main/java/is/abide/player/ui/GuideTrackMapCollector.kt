package `is`.abide.player.ui

import androidx.media3.common.MediaItem
import com.google.gson.Gson
import `is`.abide.repository.api.model.GuideTrack
import kotlinx.coroutines.flow.FlowCollector

// Decodes the guide track stored as JSON in the media item's metadata extras.
internal class GuideTrackMapCollector<T>(private val collector: FlowCollector<GuideTrack>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than a MediaItem or null throws ClassCastException.
        val item = (value as MediaItem?)
        val extras = item?.mediaMetadata?.extras
        val current = extras?.getString("CURRENT_GUIDE_TRACK_KEY")
        // A missing item, extras or key makes Gson return null.
        val guideTrack = Gson().fromJson(current, GuideTrack::class.java)
        collector.emit(guideTrack)
    }
}
