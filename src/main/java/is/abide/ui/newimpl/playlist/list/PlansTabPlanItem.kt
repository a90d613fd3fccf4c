/*
 * Shows the plan at index as a summary card whose click reports that plan to onPlanClick.
 */
package `is`.abide.ui.newimpl.playlist.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import `is`.abide.api.model.bible.plans.SummaryPlanItem

@Composable
internal fun LazyItemScope.PlansTabPlanItem(
    plans: List<SummaryPlanItem>,
    onPlanClick: (String, Boolean) -> Unit,
    index: Int
) {
    SummaryPlanCard(plans[index]) {
        val planId = extractPlanId(plans[index].href)

        // When no id can be extracted, the raw href is passed instead and the flag is false.
        if (planId != null) {
            onPlanClick(planId, true)
        } else {
            onPlanClick(plans[index].href ?: "", false)
        }
    }
}
