/*
 * Holds one chip's title, id, URL and checked state, unchecked unless given.
 */
package `is`.abide.ui.commonviews.chipsgroupview

data class ChipUiModel(
    val contentUrl: String,
    val title: String,
    val id:String,
    val isChecked: Boolean=false
)
