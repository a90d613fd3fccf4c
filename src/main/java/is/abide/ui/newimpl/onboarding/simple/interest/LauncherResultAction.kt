package `is`.abide.ui.newimpl.onboarding.simple.interest

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

/**
 * Counterpart to ConfirmTopicsAction: clears the loading flag it set and sets visible.
 */
class LauncherResultAction(
    private val isLoading: MutableState<Boolean>,
    private val visible: MutableState<Boolean>) : (ActivityResult) -> Unit {

    // The result itself is ignored; returning from the launched screen only resets the UI state.
    override fun invoke(result: ActivityResult) {
        isLoading.value = false
        visible.value = true
    }
}
