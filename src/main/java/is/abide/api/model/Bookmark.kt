package `is`.abide.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bookmark or a progression in a publication.
 */
@Parcelize
public data class Bookmark(

    /**
     * Identifier
     */
    val id: String?,

    /**
     * Create Date
     */
    val createdAt: String?,

    /**
     * Create Date Time
     */
    val createdAtTime: String?,

    /**
     * Highlight
     */
    val highlight: String?,

    /**
     * The index of the resource in the reading order.
     */
    val position: Int?,

    /**
     * Progression in the current resource, from 0 to 1, 0.5 meaning the middle of the resource.
     */
    val progression: Double?,

    /**
     * Human-readable caption for this location.
     */
    val title: String?,

    /**
     * The percentage of progression in the whole publication, from 0 to 1.
     */

    val totalProgression: Double?,

     /**
     * type
     */
    val type: String?,
     /**
     * href
     */
    val href: String? = null
) : Parcelable
