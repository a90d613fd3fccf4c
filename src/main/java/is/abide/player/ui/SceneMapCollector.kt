package `is`.abide.player.ui

import `is`.abide.repository.database.table.BackgroundScene
import kotlinx.coroutines.flow.FlowCollector

internal class SceneMapCollector<T>(private val collector: FlowCollector<BackgroundScene?>, private val model: UiPlayerViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val sceneId = (value as String?)
        // Every emitted id is looked up, a null one as "", and a null scene is still forwarded.
        val scene = model.sceneRepository.getSceneById(sceneId.orEmpty())
        collector.emit(scene)
    }
}
