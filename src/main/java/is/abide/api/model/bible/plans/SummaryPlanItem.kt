/*
 * Holds one plan summary; every field is nullable and carries no serialized-name annotation.
 */
package `is`.abide.api.model.bible.plans

data class SummaryPlanItem(
    val title: String? = null,
    val coverImageUrl: String? = null,
    val size: Int? = null,
    val progress: Float? = null,
    val finished: Boolean? = null,
    val href: String? = null
)
