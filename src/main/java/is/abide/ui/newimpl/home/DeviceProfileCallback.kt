/*
 * Handles the device profile fetch: a found device goes to the optional listener, a 404 starts
 * onboarding, and any other error is only logged.
 */
package `is`.abide.ui.newimpl.home

import android.util.Log
import `is`.abide.api.AbideApiError
import `is`.abide.api.BaseCallback
import `is`.abide.api.model.Device
import `is`.abide.ui.newimpl.onboarding.OnboardingActivity

class DeviceProfileCallback(
    private val homeActivity: HomeActivity,
    private val listener: HomeActivity.OnDeviceSavedListener?
) : BaseCallback<Device>(homeActivity) {
    override fun onSuccess(device: Device) {
        listener?.onDeviceSaved(device)
    }

    override fun onError(error: AbideApiError) {
        // A missing profile (404) is treated as a first run to set up, not as a failure.
        if (error.statusCode == 404) {
            Log.i(TAG, "Could not find device profile; creating a new one")
            OnboardingActivity.startOnboarding(homeActivity)
        } else {
            Log.e(TAG, "Could not retrieve device ${error.message}")
        }
    }
}
