/*
 * Supplies DownloadManagerViewModel_AssistedFactory instances. It holds three providers and, on
 * each get, hands the providers themselves rather than their values to the assisted factory, so
 * nothing is resolved until that factory's create runs. The static create wraps given providers in
 * this factory, and newInstance builds an assisted factory directly.
 */
package is.abide.ui.newimpl.downloadmanager;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.SceneRepository;
import is.abide.repository.TrackRepository;

import javax.inject.Provider;

public final class DownloadManagerViewModel_AssistedFactory_Factory implements Factory<DownloadManagerViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SceneRepository> sceneRepositoryProvider;

  /**
   * Providers are stored exactly as given; no value is fetched at construction.
   */
  public DownloadManagerViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.sceneRepositoryProvider = sceneRepositoryProvider;
  }

  @Override
  public DownloadManagerViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that shares the same three providers.
    return newInstance(appProvider, trackRepositoryProvider, sceneRepositoryProvider);
  }

  public static DownloadManagerViewModel_AssistedFactory_Factory create(
      Provider<Application> appProvider, Provider<TrackRepository> trackRepositoryProvider,
      Provider<SceneRepository> sceneRepositoryProvider) {
    return new DownloadManagerViewModel_AssistedFactory_Factory(appProvider, trackRepositoryProvider, sceneRepositoryProvider);
  }

  public static DownloadManagerViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TrackRepository> trackRepository, Provider<SceneRepository> sceneRepository) {
    return new DownloadManagerViewModel_AssistedFactory(app, trackRepository, sceneRepository);
  }
}
