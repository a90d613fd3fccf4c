/*
 * Builds TodayViewModel instances for the view model factory map, where the Today module binds
 * this factory under the view model's class name.
 */
package is.abide.ui.newimpl.today;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A creation callback for HiltViewModels that are assisted injected.
 */
public final class TodayViewModel_AssistedFactory implements ViewModelAssistedFactory<TodayViewModel> {
  private final Provider<Application> app;

  @Inject
  TodayViewModel_AssistedFactory(Provider<Application> app) {
    this.app = app;
  }

  @Override
  public TodayViewModel create(SavedStateHandle handle) {
    // The application is fetched from its provider on every create call.
    return new TodayViewModel(app.get());
  }
}
