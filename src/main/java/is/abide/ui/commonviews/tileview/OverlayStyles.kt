package `is`.abide.ui.commonviews.tileview

/**
 * Shape drawn over a tile's cover in its overlay colour.
 */
enum class OverlayStyles {
    CIRCLE_STYLE
}
