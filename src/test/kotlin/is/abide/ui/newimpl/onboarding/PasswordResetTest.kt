package `is`.abide.ui.newimpl.onboarding

import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.core.AbideServices
import `is`.abide.ui.newimpl.profile.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reset request OnboardingActivity.resetPassword sends through the app's AbideApi reaches
 * the stand-in (success moves the flow to its confirmation); a malformed email is refused.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    private fun reset(email: String): String {
        var outcome: String? = null
        AbideServices.get().abideApi.resetPassword(email, object : BaseCallback<Void?>() {
            override fun onSuccess(response: Void?) { outcome = "sent" }
            override fun onError(error: AbideApiError) { outcome = "refused" }
        }, "test")
        return standIn.await { outcome }
    }

    @Test
    fun aResetReachesTheServerAndAMalformedEmailIsRefused() {
        standIn.signUp("reset@example.org")

        assertEquals("sent", reset("reset@example.org"))
        assertEquals("refused", reset("not-an-email"))
    }
}
