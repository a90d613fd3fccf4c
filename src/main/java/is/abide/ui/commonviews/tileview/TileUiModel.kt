package `is`.abide.ui.commonviews.tileview

/**
 * What a tile view shows. The second constructor takes the names the today adapters use
 * (subTitle for the scripture line, sectionTitle for the name, locked, completed).
 */
data class TileUiModel(
    val title: String,
    val scripture: String,
    val name: String,
    val id: String,
    val href: String,
    val coverImageUrl: String?,
    val kind: String,
    val isLocked: Boolean,
    val isNew: Boolean,
    val totalSteps: Int,
    val completedSteps: Int,
    val progress: Int,
    val isFinished: Boolean,
    val overlayColor: String? = null,
    val overlayStyle: OverlayStyles? = null,
) {
    constructor(
        title: String,
        subTitle: String,
        sectionTitle: String,
        coverImageUrl: String?,
        href: String,
        kind: String,
        locked: Boolean,
        progress: Int,
        completed: Boolean,
        id: String,
        overlayColor: String?,
        overlayStyle: OverlayStyles?,
    ) : this(
        title, subTitle, sectionTitle, id, href, coverImageUrl, kind, locked, false, 0, 0, progress, completed,
        overlayColor, overlayStyle
    )
}
