/*
 * A callable that opens AboutActivity from the held Context each time it is invoked; inside run,
 * this is that Context.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.ui.newimpl.settings.about.AboutActivity

internal class AboutClick(
    private val context: Context
): () -> Unit {

    override fun invoke() {
        context.run {
            startActivity(
                Intent(this, AboutActivity::class.java)
            )
        }
    }
}
