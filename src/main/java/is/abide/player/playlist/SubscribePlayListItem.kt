/*
 * Renders the shared new-playlist row in its disabled form, for when adding a playlist is not
 * allowed. Tapping it opens the subscription screen instead.
 */
package `is`.abide.player.playlist

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import `is`.abide.ui.newimpl.payment.SubscribeActivity
import `is`.abide.ui.composable.compiledLambda

/** List entry shown when a new playlist can't be added; opens the subscription screen. */
class SubscribePlayListItem(private val context: Context) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        NewPlayListItem(
            allowAddNewPlaylist = false,
            onItemClick = {
                context.startActivity(Intent(context, SubscribeActivity::class.java))
            }
        )
    }

    // Compose calls this content through Function3.invoke(Object, ...), which the compiler leaves out of a class
    // that implements a @Composable function type; this invoke hands that call to the composable one above.
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compiledLambda<(Any?, Any?, Any?) -> Any?>(content)(scope, composer, changed)
}
