/*
 * Keeps one view state per view model plus one-off navigation events; subclasses change state only
 * through updateState, which applies a function to the current state.
 */
package `is`.abide.presentation.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model holding one state of type [VS] and sending navigation events to its screen.
 */
abstract class BaseViewModelWithState<VS : ViewState> : ViewModel() {

    /**
     * initialState() runs here, during base construction, before subclass properties are
     * initialized, so an override must not read them.
     */
    private val _viewState = MutableLiveData(initialState())
    val viewState: LiveData<VS> get() = _viewState

    private val _navigationEvent = SingleLiveEvent<NavigationDestination>()
    val navigationEvent: LiveData<NavigationDestination> get() = _navigationEvent

    abstract fun initialState(): VS

    abstract fun onDataLoadFailure()

    open fun onViewCreated() = Unit

    fun currentState(): VS = _viewState.value ?: initialState()

    protected fun updateState(update: (VS) -> VS) {
        // Setting value must happen on the main thread.
        _viewState.value = update(currentState())
    }

    fun navigate(destination: NavigationDestination) {
        _navigationEvent.value = destination
    }
}
