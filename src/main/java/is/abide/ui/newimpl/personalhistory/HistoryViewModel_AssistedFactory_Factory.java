/*
 * Supplies HistoryViewModel_AssistedFactory to Dagger by holding two providers and wrapping them
 * in a new assisted factory on each get(). The static create() and newInstance() give the same
 * construction without going through an existing instance.
 */
package is.abide.ui.newimpl.personalhistory;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.TrackRepository;

import javax.inject.Provider;

public final class HistoryViewModel_AssistedFactory_Factory implements Factory<HistoryViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public HistoryViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public HistoryViewModel_AssistedFactory get() {
    // Passes the providers through unresolved, which defers creation of the application and
    // repository.
    return newInstance(appProvider, trackRepositoryProvider);
  }

  /**
   * Static entry point that is the same as the constructor.
   */
  public static HistoryViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new HistoryViewModel_AssistedFactory_Factory(appProvider, trackRepositoryProvider);
  }

  public static HistoryViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    return new HistoryViewModel_AssistedFactory(app, trackRepository);
  }
}
