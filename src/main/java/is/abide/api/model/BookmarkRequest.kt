package `is`.abide.api.model

import org.readium.r2.shared.util.Url

/**
 * A bookmark or a progression in a publication.
 */
public data class BookmarkRequest(

    /**
     * Highlight
     */
    val highlight: String,

    /**
     * The index of the resource in the reading order.
     */
    val position: Int,

    /**
     * Progression in the current resource, from 0 to 1, 0.5 meaning the middle of the resource.
     */
    val progression: Double,

    /**
     * The percentage of progression in the whole publication, from 0 to 1.
     */
    val totalProgression: Double,

    /**
     * type
     */
    val type: String,
    /**
     * title
     */
    val title: String,
    val isProgress: Boolean,
    /**
     * href
     */
    val href: Url? = null
)
