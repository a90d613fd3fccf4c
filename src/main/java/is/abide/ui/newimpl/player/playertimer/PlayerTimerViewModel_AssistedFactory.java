/*
 * Builds PlayerTimerViewModel instances on request. It keeps only a Provider of the Application
 * and asks it for a value each time create runs, not when this factory is constructed.
 */
package is.abide.ui.newimpl.player.playertimer;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PlayerTimerViewModel_AssistedFactory implements ViewModelAssistedFactory<PlayerTimerViewModel> {
  private final Provider<Application> app;

  @Inject
  PlayerTimerViewModel_AssistedFactory(Provider<Application> app) {
    this.app = app;
  }

  @Override
  public PlayerTimerViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored. Each call fetches the Application again and returns a new
    // view model.
    return new PlayerTimerViewModel(app.get());
  }
}
