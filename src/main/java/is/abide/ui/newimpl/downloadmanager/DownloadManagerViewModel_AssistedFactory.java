/*
 * Builds a DownloadManagerViewModel on request. The constructor stores providers for the
 * application, the track repository and the scene repository, and create fetches a value from each
 * only when a view model is made. The companion module binds this class into a string-keyed map
 * under the view model's full class name.
 */
package is.abide.ui.newimpl.downloadmanager;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is dagger generated code. It tracks the Assisted Factory for the
 * class is.abide.ui.newimpl.downloadmanager.DownloadManagerViewModel
 */
public final class DownloadManagerViewModel_AssistedFactory implements ViewModelAssistedFactory<DownloadManagerViewModel> {
  private final Provider<Application> app;

  private final Provider<TrackRepository> trackRepository;

  private final Provider<SceneRepository> sceneRepository;

  @Inject
  DownloadManagerViewModel_AssistedFactory(Provider<Application> app,
      Provider<TrackRepository> trackRepository, Provider<SceneRepository> sceneRepository) {
    this.app = app;
    this.trackRepository = trackRepository;
    this.sceneRepository = sceneRepository;
  }

  @Override
  public DownloadManagerViewModel create(
      SavedStateHandle handle) {
    // The saved-state handle goes unused, and the arguments follow the view model constructor's
    // order.
    return new DownloadManagerViewModel(app.get(), trackRepository.get(), sceneRepository.get());
  }
}
