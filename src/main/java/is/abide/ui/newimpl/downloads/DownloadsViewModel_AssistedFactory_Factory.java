/*
 * Supplies DownloadsViewModel_AssistedFactory instances from two held providers. It hands over the
 * providers rather than their values, so nothing is resolved before the assisted factory's create
 * runs. The static create wraps given providers in this factory, and newInstance builds the
 * assisted factory directly.
 */
package is.abide.ui.newimpl.downloads;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.TrackRepository;

import javax.inject.Provider;

public final class DownloadsViewModel_AssistedFactory_Factory implements Factory<DownloadsViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public DownloadsViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public DownloadsViewModel_AssistedFactory get() {
    // Each get returns a new assisted factory that shares the same two providers.
    return newInstance(appProvider, trackRepositoryProvider);
  }

  public static DownloadsViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new DownloadsViewModel_AssistedFactory_Factory(appProvider, trackRepositoryProvider);
  }

  public static DownloadsViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    return new DownloadsViewModel_AssistedFactory(app, trackRepository);
  }
}
