/*
 * Groups SummaryPlanItem entries; items defaults to an empty list, size to null.
 */
package `is`.abide.api.model.bible.plans

data class SummaryPlansResponse(
    val size: Int? = null,
    val items: List<SummaryPlanItem> = emptyList()
)
