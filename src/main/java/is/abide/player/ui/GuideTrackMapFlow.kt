/*
 * Adapts a flow of media items into a flow of guide tracks, one per item.
 */
package `is`.abide.player.ui

import androidx.media3.common.MediaItem
import `is`.abide.repository.api.model.GuideTrack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GuideTrackMapFlow(private val upstream: Flow<MediaItem?>) : Flow<GuideTrack> {
    override suspend fun collect(collector: FlowCollector<GuideTrack>) {
        // Each upstream item is decoded by GuideTrackMapCollector before it reaches the downstream
        // collector.
        upstream.collect(
            GuideTrackMapCollector(
                collector
            )
        )
    }
}
