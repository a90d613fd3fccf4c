/*
 * Shows a modal bottom sheet of selectable categories, with a title row, a "clear all" action and
 * one checkbox row per listed category. Selection is not stored here: each row reads
 * CategoryItem.isSelected, and taps go out through onCheckItemChanged or clearAll, so the caller
 * must pass an updated list for the sheet to change. Categories whose subCount is null or "0" get
 * no row.
 */
package `is`.abide.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `is`.abide.R
import `is`.abide.ui.composable.mainFontFamilly
import `is`.abide.ui.streak.dashboard.clickable

@Composable
fun CategoryBottomSheet(
    categories: List<CategoryItem>,
    modifier: Modifier = Modifier,
    title: String,
    state: SheetState,
    clearAll: () -> Unit,
    onDismiss: () -> Unit,
    onCheckItemChanged: (CategoryItem) -> Unit,
) {
    // Dismissing the sheet only calls onDismiss, so hiding it and any cleanup are up to the caller
    // together with the shared SheetState.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier =
            modifier
                .fillMaxWidth(),
        sheetState = state,
        containerColor = colorResource(R.color.neutral_bg_level1),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.neutral_text_high_contrast),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = mainFontFamilly,
                )

                // The clear-all action appears only while at least one category is selected; with
                // every isSelected false the title stands alone at the row's start.
                if (categories.any { it.isSelected }) {
                    Text(
                        text = stringResource(R.string.search_clear_all),
                        modifier =
                            Modifier.clickable {
                                clearAll()
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = mainFontFamilly,
                        lineHeight = 19.sp,
                    )
                }
            }

            LazyColumn(
            ) {
                // The item count covers every category, including filtered ones, so a skipped
                // index still takes a slot but draws nothing.
                items(categories.size) { index ->
                    // Categories without sub-items are not listed
                    if (categories[index].subCount!=null && categories[index].subCount!="0"){
                        // The lambda ignores the item it receives and reports categories[index],
                        // which is the same item this row was built from.
                        CategoryItemView(
                            category = categories[index],
                            onCheckChange = {
                                onCheckItemChanged(categories[index])
                            }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one category row whose background and checkbox both follow category.isSelected. Tapping
 * the row or the checkbox reports the same category.
 */
@Composable
fun CategoryItemView(
    category: CategoryItem,
    onCheckChange: (CategoryItem) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (category.isSelected) colorResource(R.color.neutral_bg_high_transparency)
        else colorResource(R.color.neutral_bg_level1))
            .clickable { onCheckChange(category) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // subCount is compared as text, so a null or "0" count falls back to the bare name.
            // Otherwise the count's leading spaces are trimmed before formatting, so " 12" is
            // passed as "12", and the formatted result is trimmed again. Inside
            // CategoryBottomSheet the formatted branch is always taken, because zero and null
            // counts are filtered out first.
            val text = if (category.subCount!=null && category.subCount!="0") stringResource(R.string.search_filter_item, category.name, category.subCount?.trimStart() ?: "").trim() else category.name
            Text(
                text,
                color = colorResource(R.color.neutral_text_high_contrast),
                fontSize = 16.sp,
                fontFamily = mainFontFamilly
            )
        }
        // The checkbox keeps no state of its own. It shows a change only after the caller updates
        // isSelected and recomposes.
        Checkbox(
            checked = category.isSelected,
            onCheckedChange = { onCheckChange(category) },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.primary_action_base),
                uncheckedColor = colorResource(R.color.neutral_text_medium_contrast)
            )
        )
    }
}
