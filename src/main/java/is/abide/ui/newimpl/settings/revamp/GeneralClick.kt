/*
 * Implements () -> Unit so a settings row can hold it as its action; each call launches
 * GeneralActivity from the stored Context.
 */
package `is`.abide.ui.newimpl.settings.revamp

import android.content.Context
import android.content.Intent

import `is`.abide.ui.newimpl.settings.general.GeneralActivity

internal class GeneralClick(
    private val context: Context
): () -> Unit {

    override fun invoke() {

        context.run {
            startActivity(
                Intent(this, GeneralActivity::class.java)
            )
        }
    }
}
