/*
 * Renders the shared new-playlist row in its disabled form, for when adding a playlist is not
 * allowed. Tapping it opens the subscription screen instead.
 */
package `is`.abide.player.playlist

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import `is`.abide.ui.newimpl.payment.SubscribeActivity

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
    // that implements a @Composable function type; this invoke hands that call to the composable one above, through
    // the composable lambda's own FunctionN (a cast to a Kotlin function type checks the lambda's arity, which is 2).
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> invoke(scope) }

    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        (content as ComposableLambda).invoke(scope, composer as Composer, changed as Int)
}
