/*
 * Maps each paged section to its UI model and submits the mapped stream to the sections adapter.
 */
package `is`.abide.ui.newimpl.today

import androidx.paging.PagingData
import androidx.paging.map
import `is`.abide.repository.domainmodels.today.TodaySection

suspend fun NewTodayFragment.submitSections(pagingData: PagingData<TodaySection>) {
        todaySectionsAdapter.submitData(pagingData.map { toSectionUiModel(it) })
    }
