/*
 * Lists the two image scale modes, FIT and CROP.
 */
package `is`.abide.ui.composable.tiles

enum class ImageScaleMode {
    FIT, CROP
}
