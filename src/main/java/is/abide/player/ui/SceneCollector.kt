package `is`.abide.player.ui

import kotlinx.coroutines.flow.FlowCollector

public class SceneCollector<T>(private val downstream: FlowCollector<Unit>, private val model: UiPlayerViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Values must be scene id strings; any other type throws ClassCastException.
        val id = value as String
        var list = model.sceneRepository.getAllScenesFromDb()
        // Load the scenes into the database first when none are stored yet
        if (list.isEmpty()) {
            model.sceneRepository.getScenesList()
            list = model.sceneRepository.getAllScenesFromDb()
        }
        // Unknown ids fall back to the first scene; an empty list plays no
        // music.
        val scene = list.find { it.id == id } ?: list.firstOrNull()
        if (scene != null) model.playBackgroundMusic(scene)
        downstream.emit(Unit)
    }
}
