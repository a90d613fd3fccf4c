/*
 * Builds a DownloadsViewModel on request from providers of the application and the track
 * repository, fetching each value only inside create. The companion module registers this class
 * under the view model's full class name.
 */
package is.abide.ui.newimpl.downloads;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.TrackRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is dagger generated code. It tracks the Assisted Factory for the
 * class is.abide.ui.newimpl.downloads.DownloadsViewModel
 */
public final class DownloadsViewModel_AssistedFactory implements ViewModelAssistedFactory<DownloadsViewModel> {
  private final Provider<Application> app;

  private final Provider<TrackRepository> trackRepository;

  @Inject
  DownloadsViewModel_AssistedFactory(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    this.app = app;
    this.trackRepository = trackRepository;
  }

  @Override
  public DownloadsViewModel create(SavedStateHandle handle) {
    // Unlike the other view model factories here, this one passes the saved-state handle through
    // as the third argument.
    return new DownloadsViewModel(app.get(), trackRepository.get(), handle);
  }
}
