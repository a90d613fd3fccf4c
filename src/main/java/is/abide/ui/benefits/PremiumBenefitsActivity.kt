package `is`.abide.ui.benefits

import android.os.Bundle
import androidx.activity.compose.setContent
import `is`.abide.core.BaseComposeActivity

/**
 * What premium includes, shown to a premium user from the profile; every button closes it.
 */
class PremiumBenefitsActivity : BaseComposeActivity() {

    override val screenName: String = "premium_benefits_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AbidePremiumDialogContent(onDismiss = { finish() })
        }
    }
}
