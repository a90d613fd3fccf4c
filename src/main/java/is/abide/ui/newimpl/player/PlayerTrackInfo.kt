/*
 * Holds what the player needs for one track, taken from either an online GuideTrack or a
 * downloaded TrackOffline. Every getter reads offlineTrack when it is set and falls back to track
 * otherwise. For online tracks the duration comes from trackByCategory, which stays null until
 * setAudioByCategory runs, so call it after setting track and categoryLength.
 */
package `is`.abide.ui.newimpl.player

import `is`.abide.api.model.Alternate
import `is`.abide.repository.api.model.GuideTrack
import `is`.abide.repository.database.table.TrackOffline

data class PlayerTrackInfo(
    var track: GuideTrack? = null,
    var categoryLength: String? = null,
    var startFrom: Long?= null,
    var contentType: Int? = null,
    var nextHref: String? = null,
    var trackByCategory: Alternate? = null,
    var autoPlay: Boolean? = false,
    var enteredFrom: String? = null,
    var offlineTrack: TrackOffline? = null,
    var trackNumber: Int = 1,
    var entryTag: String? = null,
    var isFavorite: Boolean? = null
) {

    /**
     * Picks the first alternate whose category equals the argument. It falls back to track.audio
     * when there are no alternates or none match, and it yields null when track is null.
     */
    fun setAudioByCategory(category: String? = categoryLength){
        trackByCategory = if(track?.alternates.isNullOrEmpty()) track?.audio else{
            val findCategory = track?.alternates?.filter {
                it.category == category
            }
            if (findCategory.isNullOrEmpty())
                track?.audio
            else findCategory[0]
        }
    }

    // Content type codes: 1 = story, 2 = guide, 3 = music; otherwise the track's own kind
    fun getContentTypeLabel(): String? {
        return when (contentType) {
            1 -> { "story" }
            2 -> { "guide" }
            3 -> { "music" }
            else -> track?.kind
        }
    }

    fun getTitle(): String? {
        return if (offlineTrack != null) {
            offlineTrack?.title
        } else {
            track?.title
        }
    }

    fun getScripture(): String? {
        return if (offlineTrack != null) {
            offlineTrack?.scripture
        } else {
            track?.scripture
        }
    }

    fun getScriptureText(): String? {
        // An offline track has no scripture text, so an empty string rather than null is returned
        // whenever offlineTrack is set.
        return offlineTrack?.let {
            ""
        } ?: run {
            track?.scriptureText
        }
    }

    fun getKind(): String? {
        return if (offlineTrack != null) {
            offlineTrack?.type
        } else {
            track?.kind
        }
    }

    fun getTrackId(): String? {
        return if (offlineTrack != null) {
            offlineTrack?.id
        } else {
            track?.id
        }
    }

    fun getDuration(): Double? {
        return if (offlineTrack != null) {
            offlineTrack?.contentTime
        } else {
            trackByCategory?.duration
        }
    }

}
