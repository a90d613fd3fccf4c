package `is`.abide.ui.newimpl.bible.plans

import `is`.abide.api.model.bible.plans.BibleBook

/** Filter state for the Bible plans screen. */
data class BiblePlansFilterState(
  val selectedLengths: Set<Length> = emptySet(),
  val selectedBooks: Set<String> = emptySet(),
  val filterMode: FilterMode = FilterMode.LENGTH,
  val planType: PlanType = PlanType.ALL,
  val availableBooks: List<BibleBook> = emptyList(),
  val isFilterVisible: Boolean = false,
)
