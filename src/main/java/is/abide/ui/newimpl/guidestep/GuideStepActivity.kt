package `is`.abide.ui.newimpl.guidestep

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * A guide's steps as a screen of their own: hosts GuideStepFragment for the guide at the "guide_href" extra (sent by
 * the older Today and topic screens).
 */
@AndroidEntryPoint
class GuideStepActivity : Hilt_GuideStepActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, GuideStepFragment(intent.getStringExtra(GUIDE_HREF), intent.getStringExtra(ENTERED_FROM)))
                .commit()
        }
    }

    override fun getScreenName(): String = "guide_step_screen"

    companion object {
        const val GUIDE_HREF = "guide_href"
        private const val ENTERED_FROM = "entered_from"
    }
}
