/*
 * A Dagger Factory for ProfileViewModel_AssistedFactory. It stores the Application and
 * TrackRepository Providers and hands both over unresolved, so neither value is obtained until the
 * assisted factory's create runs.
 */
package is.abide.ui.newimpl.profile;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.TrackRepository;

import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public ProfileViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  @Override
  public ProfileViewModel_AssistedFactory get() {
    // Each get() builds a new assisted factory from the two stored providers, keeping the same
    // parameter order as the constructor.
    return newInstance(appProvider, trackRepositoryProvider);
  }

  public static ProfileViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(appProvider, trackRepositoryProvider);
  }

  /**
   * Builds the assisted factory directly from providers, without going through a Dagger factory
   * instance. The argument order must stay app, then trackRepository.
   */
  public static ProfileViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<TrackRepository> trackRepository) {
    return new ProfileViewModel_AssistedFactory(app, trackRepository);
  }
}
