/*
 * Creates PreviousMeditationViewModel objects, giving each one a MeditationRepository. The
 * repository is obtained from its Provider at the moment create runs, not when this factory is
 * built.
 */
package is.abide.ui.newimpl.previousmeditation;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.MeditationRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PreviousMeditationViewModel_AssistedFactory implements ViewModelAssistedFactory<PreviousMeditationViewModel> {
  private final Provider<MeditationRepository> meditationRepository;

  @Inject
  PreviousMeditationViewModel_AssistedFactory(Provider<MeditationRepository> meditationRepository) {
    this.meditationRepository = meditationRepository;
  }

  @Override
  public PreviousMeditationViewModel create(SavedStateHandle handle) {
    // The saved-state handle is not passed on, so the view model's only input is the repository.
    return new PreviousMeditationViewModel(meditationRepository.get());
  }
}
