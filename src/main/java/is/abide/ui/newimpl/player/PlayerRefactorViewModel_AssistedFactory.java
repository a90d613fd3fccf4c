/*
 * Builds a PlayerRefactorViewModel from providers for the application, preferences, track
 * repository and scene repository. Each dependency is resolved only when a view model is created.
 */
package is.abide.ui.newimpl.player;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PlayerRefactorViewModel_AssistedFactory implements ViewModelAssistedFactory<PlayerRefactorViewModel> {
  private final Provider<Application> app;

  private final Provider<UserPreferences> preferences;

  private final Provider<TrackRepository> trackRepository;

  private final Provider<SceneRepository> sceneRepository;

  @Inject
  PlayerRefactorViewModel_AssistedFactory(Provider<Application> app,
      Provider<UserPreferences> preferences, Provider<TrackRepository> trackRepository,
      Provider<SceneRepository> sceneRepository) {
    this.app = app;
    this.preferences = preferences;
    this.trackRepository = trackRepository;
    this.sceneRepository = sceneRepository;
  }

  @Override
  public PlayerRefactorViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is passed on as the last argument, so the view model gets the saved
    // state tied to its owner. The other four values come from fresh get() calls on the providers.
    return new PlayerRefactorViewModel(app.get(), preferences.get(), trackRepository.get(), sceneRepository.get(), handle);
  }
}
