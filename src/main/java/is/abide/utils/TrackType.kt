package `is`.abide.utils

import java.io.Serializable

/**
 * Kind of an offline track. [name] is the value stored in the track table's category column, the
 * same kind the server sends for the track.
 */
sealed class TrackType(val name: String) : Serializable {
    class TrackTypeMeditation : TrackType("meditation")
    class TrackTypeBedtimeStory : TrackType("story")
    class TrackTypeGuideStep : TrackType("guide_step")
    class TrackTypeBibleReading : TrackType("bible_reading")
    class TrackTypeDevotional : TrackType("devotional")
}
