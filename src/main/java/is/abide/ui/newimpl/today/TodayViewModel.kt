/*
 * Builds the intent that opens GuideStepActivity for one guide, passing its href under the
 * "guide_href" extra.
 */
package `is`.abide.ui.newimpl.today

import android.app.Application
import android.content.Intent
import `is`.abide.base.BaseViewModel
import `is`.abide.base.getAbideApplication
import `is`.abide.ui.newimpl.guidestep.GuideStepActivity

class TodayViewModel(
    app: Application
) : BaseViewModel(app){

    fun getGuideIntent(href: String) : Intent {
        val intent = Intent(getAbideApplication(), GuideStepActivity::class.java)
        intent.putExtra("guide_href", href)
        return intent
    }

}
