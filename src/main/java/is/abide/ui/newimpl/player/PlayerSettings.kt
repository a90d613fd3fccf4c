/*
 * Holds one player's mutable state in a single object: seek position, session, lifecycle flags,
 * duration, media type, autoplay, volume, the current scene and list of scenes, entry location and
 * image.
 */
package `is`.abide.ui.newimpl.player

import `is`.abide.player.MediaType
import `is`.abide.player.PlayerSession
import `is`.abide.repository.api.model.Scene
import `is`.abide.utils.AmplitudeLogger

/**
 * Every field is a var with a default, so a no-argument instance starts unprepared, not playing
 * and at position zero, with background music on.
 */
class PlayerSettings(
    var mSeekTo: Long = 0,
    var currentPlayerSession: PlayerSession? = null,
    var mPrepared: Boolean = false,
    var mStarted: Boolean = false,
    var mFinished: Boolean = false,
    var mPlaying: Boolean = false,
    var duration: Int = 0,
    var mediaType: MediaType = MediaType.DEFAULT,
    var isAutoPlayOn: Boolean = false,
    var mNext: Boolean = false,
    var sceneVolume: Int = 0,
    var scene: Scene? = null,
    var enteredFrom: AmplitudeLogger.EventLocation? = AmplitudeLogger.EventLocation.UNKNOWN,
    var playBackgroundMusic: Boolean = true,
    var playerImageUrl: String? = null,
    var scenes: List<Scene>? = null,
)
