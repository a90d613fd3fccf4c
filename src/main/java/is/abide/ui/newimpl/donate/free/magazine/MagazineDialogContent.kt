/*
 * Pairs each magazine dialog variant with the resources it shows: title, body text, image and
 * button label.
 */
package `is`.abide.ui.newimpl.donate.free.magazine

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import `is`.abide.R

enum class MagazineDialogContent(
    @StringRes val titleRes: Int,
    @StringRes val contentRes: Int,
    @DrawableRes val imageRest: Int,
    @StringRes val buttonText: Int
) {
    /**
     * Both variants share title and image; only the body text and button label differ between
     * them.
     */
    INCREASE_AMMOUNT(
        R.string.free_magazine_title,
        R.string.free_magazine_content_ask,
        R.drawable.ic_free_magazine,
        R.string.free_magazine_yes_donate
    ),
    FREE_MAGAZINE(
        R.string.free_magazine_title,
        R.string.free_magazine_content,
        R.drawable.ic_free_magazine,
        R.string.free_magazine_yes
    )
}
