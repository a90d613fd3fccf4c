/*
 * Supplies SponsorViewModel_AssistedFactory to Dagger's graph. The instance form holds four
 * providers, and on each get it passes them, unresolved, to newInstance, which calls the assisted
 * factory's package-private injected constructor. The static create builds this factory from given
 * providers, and newInstance can also be called directly by code that already holds the providers.
 */
package is.abide.ui.newimpl.sponsorscholarship;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.analytics.Analytics;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

public final class SponsorViewModel_AssistedFactory_Factory implements Factory<SponsorViewModel_AssistedFactory> {
  /**
   * Held as providers, not values, so nothing is resolved while this factory or the assisted
   * factory is being built.
   */
  private final Provider<Application> appProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public SponsorViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SponsorViewModel_AssistedFactory get() {
    // Each call returns a new assisted factory that wraps the same four providers.
    return newInstance(appProvider, communityRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  public static SponsorViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    return new SponsorViewModel_AssistedFactory_Factory(appProvider, communityRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Parameter order mirrors the assisted factory constructor, and each provider has a different
   * type, so swapping two of them fails to compile.
   */
  public static SponsorViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<Analytics> analytics,
      Provider<UserPreferences> preferences) {
    return new SponsorViewModel_AssistedFactory(app, communityRepository, analytics, preferences);
  }
}
