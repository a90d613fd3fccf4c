/*
 * Builds CommunityViewModel from three providers: one for the application, one for the
 * CommunityRepository and one for the UserPreferences. get() asks each provider for a value on
 * every call and passes the values to newInstance(), so each call returns a new view model. The
 * two create() overloads differ only in provider type; javax.inject providers are first adapted
 * with Providers.asDaggerProvider.
 */
package is.abide.ui.newimpl.community;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public CommunityViewModel_Factory(Provider<Application> appProvider, Provider<CommunityRepository> communityRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CommunityViewModel get() {
    // Providers are read in constructor order; a provider that throws stops construction before
    // the view model exists.
    return newInstance(appProvider.get(), communityRepositoryProvider.get(), preferencesProvider.get());
  }

  public static CommunityViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<CommunityRepository> communityRepositoryProvider, javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new CommunityViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static CommunityViewModel_Factory create(Provider<Application> appProvider, Provider<CommunityRepository> communityRepositoryProvider, Provider<UserPreferences> preferencesProvider) {
    return new CommunityViewModel_Factory(appProvider, communityRepositoryProvider, preferencesProvider);
  }

  // Static, so a caller holding already resolved dependencies can build the view model without
  // providers.
  public static CommunityViewModel newInstance(Application app, CommunityRepository communityRepository, UserPreferences preferences) {
    return new CommunityViewModel(app, communityRepository, preferences);
  }
}
