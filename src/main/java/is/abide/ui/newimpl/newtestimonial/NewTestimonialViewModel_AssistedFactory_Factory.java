/*
 * Supplies NewTestimonialViewModel_AssistedFactory to Dagger. It holds the four providers, and
 * each get() builds a fresh assisted factory around them. The static create() wraps the same
 * providers in a new instance of this class. The static newInstance() holds the one constructor
 * call, which both get() and outside callers use.
 */
package is.abide.ui.newimpl.newtestimonial;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.analytics.Analytics;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so this factory can be built before any of the four
 * dependencies exist.
 */
public final class NewTestimonialViewModel_AssistedFactory_Factory implements Factory<NewTestimonialViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public NewTestimonialViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewTestimonialViewModel_AssistedFactory get() {
    // Hands over the providers themselves, so nothing is resolved until the assisted factory's
    // create runs.
    return newInstance(appProvider, communityRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Static entry point that is the same as calling the constructor with these four providers.
   */
  public static NewTestimonialViewModel_AssistedFactory_Factory create(
      Provider<Application> appProvider, Provider<CommunityRepository> communityRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    return new NewTestimonialViewModel_AssistedFactory_Factory(appProvider, communityRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  /**
   * Builds an assisted factory straight from providers, without needing an instance of this class.
   */
  public static NewTestimonialViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<CommunityRepository> communityRepository, Provider<Analytics> analytics,
      Provider<UserPreferences> preferences) {
    return new NewTestimonialViewModel_AssistedFactory(app, communityRepository, analytics, preferences);
  }
}
