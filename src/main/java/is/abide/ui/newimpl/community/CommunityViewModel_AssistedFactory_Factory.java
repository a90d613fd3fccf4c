/*
 * Supplies CommunityViewModel_AssistedFactory instances. It holds three providers and, on each
 * get, passes the providers themselves rather than their values to the assisted factory, so
 * nothing is resolved until that factory's create runs. The static create wraps given providers in
 * this factory, and the static newInstance builds an assisted factory directly without one.
 */
package is.abide.ui.newimpl.community;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

public final class CommunityViewModel_AssistedFactory_Factory implements Factory<CommunityViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * Providers are stored exactly as given; no value is fetched at construction.
   */
  public CommunityViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CommunityViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that shares the same three providers.
    return newInstance(appProvider, communityRepositoryProvider, preferencesProvider);
  }

  public static CommunityViewModel_AssistedFactory_Factory create(
      Provider<Application> appProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new CommunityViewModel_AssistedFactory_Factory(appProvider, communityRepositoryProvider, preferencesProvider);
  }

  public static CommunityViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<UserPreferences> preferences) {
    return new CommunityViewModel_AssistedFactory(app, communityRepository, preferences);
  }
}
