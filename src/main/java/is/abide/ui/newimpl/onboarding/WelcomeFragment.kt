/*
 * Inflates fragment_welcome and reports welcome_screen as its AnalyticsScreen name; its Hilt base
 * injects preferences on attach.
 */
package `is`.abide.ui.newimpl.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.R
import `is`.abide.ui.AnalyticsScreen
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * The view-based welcome step (fragment_welcome). OnboardingActivity shows WelcomeFragmentCompose
 * at FRAGMENT_INDEX_WELCOME; nothing opens this one.
 */
@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment(), AnalyticsScreen {

    /**
     * lateinit: reading it before attach, when injection runs, throws.
     */
    @Inject lateinit var preferences: UserPreferences

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun getScreenName(): String = "welcome_screen"
}
