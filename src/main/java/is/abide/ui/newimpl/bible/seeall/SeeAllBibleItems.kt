/*
 * Fills a Compose lazy list with a paged list of devotional items, one list entry per paging slot.
 * The class is itself a function over LazyListScope, so a caller can pass an instance wherever a
 * list-building lambda is expected. Each entry may begin with a search button (first entry only)
 * or a year divider, and always ends with a dated card drawn by SeeAllBibleByDate. The premium
 * flag is read from a Compose State inside each entry, so a change to it recomposes the lock
 * indicators.
 */
package `is`.abide.ui.newimpl.bible.seeall

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems

import `is`.abide.R
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.repository.domainmodels.today.TodaySectionItem
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.utils.toLocalDate

import java.util.Locale

/**
 * Holds only the constructor callbacks and data; the row content is emitted when invoke runs.
 */
internal class SeeAllBibleItems(
    private val bibleItems: LazyPagingItems<DevotionalByDateItem>,
    private val onSearchClicked: () -> Unit,
    private val isUserPremium: State<Boolean>,
    private val onBibleClicked: (TodaySectionItem.PortraitFeaturedContent) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Adds the entries to the given scope; it takes no result and keeps no state between calls.
     */
    override fun invoke(scope: LazyListScope) {
        // The entry count comes from itemCount, so slots that are not loaded yet still get an
        // entry, and in that case item is null.
        scope.items(bibleItems.itemCount) { index ->
            val item = bibleItems[index]

            // The search button sits inside entry 0 rather than in its own list item, so it
            // scrolls with the first card and shares its key and index.
            if (index == 0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The container and the border both use the same low-contrast outline color.
                    OutlinedButton(
                        onClick = onSearchClicked,
                        modifier = Modifier
                            .height(40.dp)
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp),
                        shape = RoundedCornerShape(16),
                        content = { SearchContent() },
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = colorResource(id = R.color.neutral_outline_low_contrast),
                        ), border = BorderStroke(
                            width = 1.dp,
                            color = colorResource(R.color.neutral_outline_low_contrast)
                        )
                    )

                }
            }

            // toLocalDate is called even when item is null, and its result is used without a null
            // check, so it must yield a date in that case.
            val currentItemTime = item?.featuredAt.toLocalDate()
            // The month uses a short name in the device's default locale, for example "Mar" in
            // English.
            val month = currentItemTime.month.getDisplayName(
                org.threeten.bp.format.TextStyle.SHORT,
                Locale.getDefault()
            )
            val year = currentItemTime.year
            val day = currentItemTime.dayOfMonth

            // Despite its name, nextItem is the item just above this one in the list. Index 0 has
            // none, so the first card never gets a year header. Within items the upper bound
            // always holds.
            val nextItem = if (index > 0 && index < bibleItems.itemCount) {
                bibleItems[index - 1]
            } else {
                null
            }
            val nextLocalDate = nextItem?.featuredAt.toLocalDate()
            // Check if the year changes between the current item and the preceding item
            if (nextItem != null && nextLocalDate.year != year) {
                // For example, with items featured in 2024, 2024 and 2023, only index 2 sees a
                // different year (2024 above, 2023 here), so a "2023" band is emitted above the
                // third card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(59.dp)
                        .background(colorResource(id = R.color.neutral_bg_medium_transparency)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "$year",
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = 16.dp,
                                )
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = colorResource(R.color.neutral_text_high_contrast_inverse_bible),
                                fontSize = 28.sp,
                                fontWeight = FontWeight.W500,
                                fontFamily = mainFontFamilly,
                                textAlign = TextAlign.Left,
                                lineHeight = 34.sp
                            )
                        )
                    }
                }
            }

            // Missing fields become empty strings, so a pending slot still draws a card with blank
            // text and image.
            val imageUrl = item?.coverImageUrl.orEmpty()

            // showLock is true only when the item is premium and the user is not; a null item or a
            // null premium value gives false.
            SeeAllBibleByDate(
                title = item?.title.orEmpty(),
                scripture = item?.scripture.orEmpty(),
                imgUrl = imageUrl,
                month = month,
                day = "$day",
                showLock = item?.premium == true && !isUserPremium.value,
                onClick = BibleItemClickAction(item, onBibleClicked)
            )
        }
    }
}
