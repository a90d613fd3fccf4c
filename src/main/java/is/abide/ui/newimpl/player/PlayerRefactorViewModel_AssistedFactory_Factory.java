/*
 * Supplies PlayerRefactorViewModel_AssistedFactory to Dagger. It keeps four providers and wraps
 * them in a new assisted factory on every get(). The static create() builds this factory from the
 * same providers, and newInstance() holds the single constructor call that get() relies on.
 */
package is.abide.ui.newimpl.player;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

/**
 * Every field holds a provider, not a value, so building this factory triggers no repository or
 * preference lookups.
 */
public final class PlayerRefactorViewModel_AssistedFactory_Factory implements Factory<PlayerRefactorViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SceneRepository> sceneRepositoryProvider;

  public PlayerRefactorViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sceneRepositoryProvider = sceneRepositoryProvider;
  }

  @Override
  public PlayerRefactorViewModel_AssistedFactory get() {
    // The argument order must match newInstance: application, preferences, track repository, then
    // scene repository.
    return newInstance(appProvider, preferencesProvider, trackRepositoryProvider, sceneRepositoryProvider);
  }

  /**
   * Static entry point that is the same as calling the constructor with these four providers.
   */
  public static PlayerRefactorViewModel_AssistedFactory_Factory create(
      Provider<Application> appProvider, Provider<UserPreferences> preferencesProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider) {
    return new PlayerRefactorViewModel_AssistedFactory_Factory(appProvider, preferencesProvider, trackRepositoryProvider, sceneRepositoryProvider);
  }

  /**
   * Lets callers build an assisted factory directly from providers, without an instance of this
   * class.
   */
  public static PlayerRefactorViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<UserPreferences> preferences, Provider<TrackRepository> trackRepository,
      Provider<SceneRepository> sceneRepository) {
    return new PlayerRefactorViewModel_AssistedFactory(app, preferences, trackRepository, sceneRepository);
  }
}
