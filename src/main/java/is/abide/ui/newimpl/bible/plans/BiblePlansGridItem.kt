/*
 * Draws the plan at a grid index as a large tile. A click reports the plan's kind (empty when it
 * has none) and href.
 */
package `is`.abide.ui.newimpl.bible.plans

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import `is`.abide.api.model.bible.plans.PlanItem
import `is`.abide.ui.composable.tiles.BibleLargeTile
import `is`.abide.ui.composable.compiledLambda

// Renders one plan tile of the grid.
internal class BiblePlansGridItem(
    private val items: List<Any>,
    private val currentPlayingPlan: PlanItem?,
    private val onBiblePlanClick: (String, String) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if the item at this index is not a PlanItem, so items
        // must hold only plans.
        val item = items[index] as PlanItem
        // A missing title or cover URL becomes an empty string, and a missing size shows as "0
        // Days". A click does nothing when the plan has no content href.
        BibleLargeTile(
            null,
            name = item.title ?: "",
            imageUrl = item.coverImageUrl ?: "",
            days = "${item.size ?: 0} Days",
            progress = item.progress,
            onClick = {
                item.content?.href?.let { onBiblePlanClick(item.kind.orEmpty(), it) }
            }
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyGridItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
