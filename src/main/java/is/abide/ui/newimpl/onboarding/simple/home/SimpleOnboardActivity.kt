package `is`.abide.ui.newimpl.onboarding.simple.home

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.databinding.ActivitySimpleOnboardBinding
import `is`.abide.utils.UserPreferences
import javax.inject.Inject

/**
 * Host of the simplified onboarding: its layout holds the navHostFragment container. Nothing
 * launches it; the onboarding steps run in OnboardingActivity, whose listener they call.
 */
@AndroidEntryPoint
class SimpleOnboardActivity : Hilt_SimpleOnboardActivity() {

    @Inject lateinit var prefereces: UserPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySimpleOnboardBinding.inflate(layoutInflater).root)
    }
}
