/*
 * Renders the shared new-playlist row in its enabled form and forwards taps to the callback that
 * starts playlist creation.
 */
package `is`.abide.player.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import `is`.abide.ui.composable.compiledLambda

/** List entry that starts the flow for creating a new playlist. */
class CreateNewPlayListItem(private val startCreateNewFlow: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NewPlayListItem(
            allowAddNewPlaylist = true,
            onItemClick = startCreateNewFlow
        )
    }

    // Compose calls this content through Function3.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?) -> Any?>(content)(scope, composer, changed)
}
