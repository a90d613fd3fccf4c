/*
 * A function object that opens HelpActivity using its stored Context each time the settings screen
 * calls it.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.ui.newimpl.settings.help.HelpActivity

internal class HelpClick(
    private val context: Context
): () -> Unit {

    override fun invoke() {
        context.run {
            startActivity(
                Intent(this, HelpActivity::class.java)
            )
        }
    }
}
