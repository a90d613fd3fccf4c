/*
 * Builds DailyMeditationViewModel instances for the view model factory map. It pulls the
 * application and meditation repository from their providers each time create is called, so
 * neither is resolved when this factory is constructed.
 */
package is.abide.ui.newimpl.today.dailymeditation;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.MeditationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A creation callback for HiltViewModels that are assisted injected.
 */
public final class DailyMeditationViewModel_AssistedFactory implements ViewModelAssistedFactory<DailyMeditationViewModel> {
  private final Provider<Application> app;

  private final Provider<MeditationRepository> meditationRepository;

  @Inject
  DailyMeditationViewModel_AssistedFactory(Provider<Application> app,
      Provider<MeditationRepository> meditationRepository) {
    this.app = app;
    this.meditationRepository = meditationRepository;
  }

  @Override
  public DailyMeditationViewModel create(SavedStateHandle handle) {
    // Argument order follows the view model constructor: the application first, then the
    // repository.
    return new DailyMeditationViewModel(app.get(), meditationRepository.get());
  }
}
