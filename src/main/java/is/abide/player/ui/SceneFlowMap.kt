/*
 * Maps each scene id from upstream to Unit; SceneCollector starts that scene's background music
 * before each emission.
 */
package `is`.abide.player.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SceneFlowMap(private val upstream: Flow<String>, private val model: UiPlayerViewModel) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(SceneCollector<String>(collector, model))
    }
}
