/*
 * Builds a HistoryViewModel from an application provider and a track repository provider. Both are
 * resolved only when a view model is requested.
 */
package is.abide.ui.newimpl.personalhistory;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.TrackRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HistoryViewModel_AssistedFactory implements ViewModelAssistedFactory<HistoryViewModel> {
  private final Provider<Application> app;

  private final Provider<TrackRepository> trackRepository;

  @Inject
  HistoryViewModel_AssistedFactory(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    this.app = app;
    this.trackRepository = trackRepository;
  }

  @Override
  public HistoryViewModel create(SavedStateHandle handle) {
    // Calls get() on both providers on every call. The SavedStateHandle is accepted but not used.
    return new HistoryViewModel(app.get(), trackRepository.get());
  }
}
