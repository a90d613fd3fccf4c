/*
 * Holds a scene's id, title and backgrounds. Only currentPosition is mutable, and it starts at 0.
 */
package `is`.abide.repository.api.model

data class Scene(
    val id: String? = null,
    val title: String? = null,
    val backgroundImage: BackgroundAudioImage? = null,
    val backgroundMusic: BackgroundAudioImage? = null,
    var currentPosition: Int  = 0
) {
}
