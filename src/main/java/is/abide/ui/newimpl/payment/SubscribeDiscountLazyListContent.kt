/*
 * Adds exactly one item to the LazyListScope it is applied to, with content taken from
 * SubscribeActivityScreenSingletons.meditationFeaturesItem.
 */
package `is`.abide.ui.newimpl.payment

import androidx.compose.foundation.lazy.LazyListScope

internal object SubscribeDiscountLazyListContent : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = SubscribeActivityScreenSingletons.meditationFeaturesItem)
    }

}
