/*
 * Builds ProfileViewModel instances from six providers: application, track, account and search
 * repositories, user preferences and endpoints. The providers are stored once, through the
 * constructor or a create overload, and each get() pulls a value from every one and passes them to
 * newInstance, which calls the ProfileViewModel constructor. The javax create overload wraps each
 * argument with Providers.asDaggerProvider, so both overloads end with the same stored types.
 */
package is.abide.ui.newimpl.profile;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.AccountRepository;
import is.abide.repository.SearchRepository;
import is.abide.repository.TrackRepository;
import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Each provider is read only inside get(), so the dependencies are fetched when a view model is
  // requested, not when the factory is built.
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Endpoints> endpointsProvider;

  public ProfileViewModel_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<Endpoints> endpointsProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.endpointsProvider = endpointsProvider;
  }

  // Returns a new ProfileViewModel on every call; providers are asked in field order, and whether
  // the six values repeat depends on how those providers are scoped.
  @Override
  public ProfileViewModel get() {
    return newInstance(appProvider.get(), trackRepositoryProvider.get(), userPreferencesProvider.get(), accountRepositoryProvider.get(), searchRepositoryProvider.get(), endpointsProvider.get());
  }

  // Adapts each javax provider with Providers.asDaggerProvider, so the six arguments end up as the
  // dagger provider type the constructor takes.
  public static ProfileViewModel_Factory create(
      javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider,
      javax.inject.Provider<Endpoints> endpointsProvider) {
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(searchRepositoryProvider), Providers.asDaggerProvider(endpointsProvider));
  }

  public static ProfileViewModel_Factory create(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<Endpoints> endpointsProvider) {
    return new ProfileViewModel_Factory(appProvider, trackRepositoryProvider, userPreferencesProvider, accountRepositoryProvider, searchRepositoryProvider, endpointsProvider);
  }

  // Arguments pass through in the order the ProfileViewModel constructor takes them, so a change
  // to that constructor's parameters must be mirrored here and in get().
  public static ProfileViewModel newInstance(Application app, TrackRepository trackRepository,
      UserPreferences userPreferences, AccountRepository accountRepository,
      SearchRepository searchRepository, Endpoints endpoints) {
    return new ProfileViewModel(app, trackRepository, userPreferences, accountRepository, searchRepository, endpoints);
  }
}
