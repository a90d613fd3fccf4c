/*
 * Renders the row at a given index as a download item whose click reports that track to the
 * selection callback.
 */
package `is`.abide.ui.newimpl.downloads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import `is`.abide.repository.database.table.TrackOffline
import `is`.abide.ui.composable.compiledLambda

private class DownloadItemContent(
    private val items: List<TrackOffline>,
    private val onTrackSelected: (TrackOffline) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ): Unit {
        val item = items[index]
        DownloadItem(
            track = item,
            onClick = remember(
                onTrackSelected,
                item,
                { TrackSelectedAction(onTrackSelected = onTrackSelected, track = item) },
            ),
        )
    }

    // Compose calls this content through Function4.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope, Int) -> Unit = { scope, index -> invoke(scope, index) }

    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?, Any?) -> Any?>(content)(scope, index, composer, changed)
}
