/*
 * Defines one Room row of the background_scene table, pairing an optional background image and
 * music track with a download flag and byte-free size count.
 */
package `is`.abide.repository.database.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only size and isDownloaded can change after construction; title defaults to null and locked to
 * true when omitted.
 */
@Entity(tableName = "background_scene")
data class BackgroundScene(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "background_image_url")
    val backgroundImageUrl: String?,
    @ColumnInfo(name = "background_image_name")
    val backgroundImageName: String?,
    @ColumnInfo(name = "background_music_url")
    val backgroundMusicUrl: String?,
    @ColumnInfo(name = "background_music_name")
    val backgroundMusicName: String?,
    var size: Int?,
    @ColumnInfo(name = "downloaded")
    var isDownloaded: Boolean,
    val title: String? = null,
    val locked: Boolean? = true
)
