package `is`.abide.repository.database.table

/**
 * Only size and isDownloaded can change after construction; the other fields are fixed.
 */
data class BackgroundScene(
    val id: String,
    val backgroundImageUrl: String?,
    val backgroundImageName: String?,
    val backgroundMusicUrl: String?,
    val backgroundMusicName: String?,
    var size: Int?,
    var isDownloaded: Boolean,
    val title: String? = null
)
