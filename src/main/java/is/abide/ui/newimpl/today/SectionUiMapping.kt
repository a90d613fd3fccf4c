/*
 * Converts a domain section to its UI model, updating view model page state and adapter flags as
 * side effects.
 */
package `is`.abide.ui.newimpl.today

import `is`.abide.R
import `is`.abide.repository.domainmodels.today.TodaySection
import `is`.abide.ui.newimpl.today.models.TodaySectionUiModel
import `is`.abide.ui.newimpl.today.models.toUi

suspend fun NewTodayFragment.toSectionUiModel(todaySection: TodaySection): TodaySectionUiModel =
        todaySection
            .also {
                if (viewModel.currentPage == 1) {
                    // Here the first operand is always false, so the flag is true exactly when the
                    // title differs from the sleep story one.
                    todaySectionsAdapter.showDailyMeditationPlayButton =
                        (viewModel.currentPage == 1).not() || it.sectionTitle != getString(
                            R.string.home_daily_sleep_story_section_title
                        )
                }
                // Advances once per mapped section, so later sections skip the page-1 check above.
                viewModel.currentPage = viewModel.currentPage.inc()

                if (it is TodaySection.QuickHelp) {
                    it.sectionItems.size
                }
            }
            .toUi(this)
