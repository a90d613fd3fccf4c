/*
 * Assigns the prefereces and trackRepository fields of an already created SplashActivity from two
 * providers that the constructor stores. Either create overload returns an injector, and the
 * javax.inject variant first wraps both providers as Dagger providers. injectMembers fetches a
 * value from each provider on every call and passes it to the static setter for that field. Other
 * code can also call those setters directly with a ready value.
 */
package is.abide.ui.newimpl.splash;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;
import is.abide.utils.UserPreferences;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  private final Provider<UserPreferences> preferecesProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<UserPreferences> preferecesProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    this.preferecesProvider = preferecesProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserPreferences> preferecesProvider,
      Provider<TrackRepository> trackRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferecesProvider, trackRepositoryProvider);  }

  public static MembersInjector<SplashActivity> create(
      javax.inject.Provider<UserPreferences> preferecesProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider) {
    return new SplashActivity_MembersInjector(Providers.asDaggerProvider(preferecesProvider), Providers.asDaggerProvider(trackRepositoryProvider));  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Preferences are assigned before the track repository, each taken from its provider's get()
    // during this call.
    injectPrefereces(instance, preferecesProvider.get());
    injectTrackRepository(instance, trackRepositoryProvider.get());
  }

  public static void injectPrefereces(SplashActivity instance, UserPreferences prefereces) {
    // The field is written directly from this class, so SplashActivity cannot declare it private.
    instance.prefereces = prefereces;
  }

  public static void injectTrackRepository(SplashActivity instance,
      TrackRepository trackRepository) {
    instance.trackRepository = trackRepository;
  }
}
