/*
 * Names a group of narrator tracks and its link; the two flags sort a group by exact match of its
 * title against fixed labels.
 */
package `is`.abide.repository.api.model.narrator

data class NarratorTracksByTypeApiModel(
    val title: String,
    val href: String,
){
    companion object{
        const val TITLE_STORY_TRACKS = "Bedtime Stories"
        const val TITLE_MEDITATION_TRACKS = "Meditations"
    }

    /**
     * False for any title that differs even in case or spacing, such as "bedtime stories".
     */
    val isStoryTrackType: Boolean
        get() = title == TITLE_STORY_TRACKS

    val isMeditationTrackType: Boolean
        get() = title == TITLE_MEDITATION_TRACKS
}
