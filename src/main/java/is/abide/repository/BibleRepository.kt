package `is`.abide.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import `is`.abide.api.model.bible.BibleScreenResponse
import `is`.abide.api.model.DevotionalByDateItem
import `is`.abide.api.model.bible.plans.BibleBook
import `is`.abide.api.model.bible.plans.BiblePlansResponse
import `is`.abide.api.model.bible.plans.ExtendedPlan
import `is`.abide.api.model.bible.plans.SectionsResponse
import `is`.abide.api.model.bible.plans.SummaryPlanItem
import `is`.abide.repository.api.Endpoints
import `is`.abide.repository.pagination.BibleSeeAllPagination
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Bible content and reading plans. Plan actions answer whether the server accepted them; reads
 * answer null (or an empty list) when the request fails.
 */
@Singleton
class BibleRepository @Inject constructor(private val api: Endpoints) {

    /** The Bible "see all" tiles, page after page through the next links. */
    fun getPagedBible(): Flow<PagingData<DevotionalByDateItem>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { BibleSeeAllPagination(api, firstBiblePage) }.flow

    /** The first "see all" page, when a Today section names its own. */
    private var firstBiblePage = BIBLE_SEE_ALL_PATH

    fun setFirstBiblePage(href: String) { firstBiblePage = href }

    /** The sections of the Bible tab. */
    suspend fun getBibleScreen(): BibleScreenResponse? = read { api.getBibleScreen() }

    /** The plans the user has started or saved. */
    suspend fun getSummaryPlans(): List<SummaryPlanItem> = read { api.getSummaryPlans().items }.orEmpty()

    /** A plans page behind a "see all" link. */
    suspend fun getBiblePlansPage(href: String): BiblePlansResponse? = read { api.getBiblePlansPage(href) }

    /** The sections of one tab of a plans page. */
    suspend fun getPlanSections(href: String): SectionsResponse? = read { api.getPlanSections(href) }

    suspend fun getBibleBooks(): List<BibleBook> = read { api.getBibleBooks().books }.orEmpty()

    suspend fun getBiblePlansScreen(amnmsId: String): BiblePlansResponse? = read { api.getBiblePlansScreen(amnmsId) }

    suspend fun getExpandedPlan(planId: String): ExtendedPlan? = read { api.getExpandedPlan(planId) }

    suspend fun updatePlanStatus(planId: String, status: String): Boolean =
        act { api.updatePlanStatus(planId, PlanStatus(status)) }

    suspend fun savePlan(planId: String): Boolean = act { api.savePlan(planId) }

    suspend fun unsavePlan(planId: String): Boolean = act { api.unsavePlan(planId) }

    suspend fun finishPlan(planId: String): Boolean = act { api.finishPlan(planId) }

    private suspend fun <T> read(call: suspend () -> T?): T? =
        try { call() } catch (e: Exception) { Timber.e(e); null }

    private suspend fun act(call: suspend () -> Unit): Boolean =
        try { call(); true } catch (e: Exception) { Timber.e(e); false }

    /** Body of a plan status change: start, save, unsave, restart or finish. */
    data class PlanStatus(val status: String)

    companion object {
        const val BIBLE_SEE_ALL_PATH = "v1/bibleSeeAll"
        private const val PAGE_SIZE = 10
    }
}
