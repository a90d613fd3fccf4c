/*
 * Adapts a flow of scene ids into a flow of background scenes. Each id is looked up through the
 * view model's scene repository as it arrives.
 */
package `is`.abide.player.ui

import `is`.abide.repository.database.table.BackgroundScene
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SceneMapFlow(private val upstream: Flow<String?>, private val model: UiPlayerViewModel) : Flow<BackgroundScene?> {
    override suspend fun collect(collector: FlowCollector<BackgroundScene?>) {
        upstream.collect(
            SceneMapCollector(
                collector,
                model
            )
        )
    }
}
