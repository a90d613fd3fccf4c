/*
 * Opens the paywall. It reads the entry point from the intent, starts loading offerings, draws the
 * screen from the view model's state and wires its buttons to purchase and restore. A coroutine
 * tied to the activity's lifecycle watches the premium flag. As soon as that flag is true, it sets
 * RESULT_OK and finishes.
 */
package `is`.abide.ui.newimpl.payment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import `is`.abide.utils.UserPreferences
import androidx.compose.material3.MaterialTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The paywall screen. Callers name where it was opened from in the "entered_from" extra; it
 * closes with RESULT_OK once the account has premium access.
 */
@AndroidEntryPoint
class SubscribeActivity : Hilt_SubscribeActivity() {

    @Inject
    lateinit var preferences: UserPreferences

    val viewModel: SubscribeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string; the view model writes this value into its log
        // message when no offering can be bought.
        viewModel.enteredFrom = intent.getStringExtra(ENTERED_FROM) ?: ""
        viewModel.loadOfferings()
        setContent {
            MaterialTheme {
                SubscribeActivityScreenContent(
                    viewModel.uiState,
                    onBack = { finish() },
                    onLaunchPurchase = { viewModel.purchase(this) },
                    onRestorePurchase = { viewModel.restore() }
                )
            }
        }
        lifecycleScope.launch {
            // isPremium starts from the stored preference. A user already marked premium therefore
            // gets RESULT_OK and the activity finishes right after it opens.
            viewModel.isPremium.collect { premium ->
                if (premium) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun getScreenName(): String = "subscribe_screen"

    companion object {
        const val ENTERED_FROM = "entered_from"
    }
}
