/*
 * Builds the player's Content from a guide track given as JSON, and always sets the media type to
 * GUIDE.
 */
package `is`.abide.ui.newimpl.player

import com.google.gson.Gson
import com.google.gson.JsonElement
import `is`.abide.player.MediaType
import `is`.abide.repository.api.model.GuideTrack

class ContentParser {

    companion object {
        const val KIND_GUIDE_STEP = "guide_step"
    }

    fun parseGuide(jsonElement: JsonElement) : Content {
        // Gson fills a GuideTrack from the element. Its fields are then passed by position in
        // Content's constructor order. The category comes from the audio track, and the end text
        // falls back to the description when there is no journal prompt. The cover image uses
        // coverImageUrl when the cover art URL is null or empty.
        val guideTrack = Gson().fromJson(jsonElement, GuideTrack::class.java)

        // selectedCategory is left to its default, which is the category
        return Content(guideTrack.title,
            guideTrack.description,
            guideTrack.audio,
            MediaType.GUIDE,
            guideTrack.href,
            guideTrack.trackListId,
            guideTrack.id,
            guideTrack.audio?.category,
            guideTrack.kind,
            guideTrack.journalPrompt ?: guideTrack.description,
            guideTrack.hasAlternates,
            guideTrack.alternates,
            guideTrack.favorite?.addHref,
            imageCover = if (guideTrack.images?.coverArtUrl.isNullOrEmpty()) guideTrack.coverImageUrl else guideTrack.images?.coverArtUrl,
            next = guideTrack.next?.href,
            webPlaybackHref = guideTrack?.webPlaybackHref,
            imageShare = guideTrack?.shareImageUrl)
    }

}
