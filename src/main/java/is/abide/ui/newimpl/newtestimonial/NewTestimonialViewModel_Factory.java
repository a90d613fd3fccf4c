/*
 * Builds NewTestimonialViewModel for Dagger from four providers, one for each constructor
 * argument. The providers are stored when the factory is built, and each get() pulls a value from
 * every one of them before calling the constructor through newInstance, so the factory holds no
 * view model itself. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are first wrapped into Dagger's own Provider type, so the fields keep a
 * single type.
 */
package is.abide.ui.newimpl.newtestimonial;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.analytics.Analytics;
import is.abide.repository.database.CommunityRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTestimonialViewModel_Factory implements Factory<NewTestimonialViewModel> {
  // Supplies the first constructor argument; the order of the providers here must match the order
  // of the view model's constructor parameters.
  private final Provider<Application> appProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public NewTestimonialViewModel_Factory(Provider<Application> appProvider, Provider<CommunityRepository> communityRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NewTestimonialViewModel get() {
    // Every call asks all four providers again. Whether the returned objects are shared therefore
    // depends on how those providers are scoped, and a provider that throws stops the
    // construction.
    return newInstance(appProvider.get(), communityRepositoryProvider.get(), analyticsProvider.get(), preferencesProvider.get());
  }

  public static NewTestimonialViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<CommunityRepository> communityRepositoryProvider, javax.inject.Provider<Analytics> analyticsProvider, javax.inject.Provider<UserPreferences> preferencesProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, so both create
    // overloads end in the same constructor.
    return new NewTestimonialViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(communityRepositoryProvider), Providers.asDaggerProvider(analyticsProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static NewTestimonialViewModel_Factory create(Provider<Application> appProvider, Provider<CommunityRepository> communityRepositoryProvider, Provider<Analytics> analyticsProvider, Provider<UserPreferences> preferencesProvider) {
    return new NewTestimonialViewModel_Factory(appProvider, communityRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  // Static, so code that already holds the four dependencies can build the view model without a
  // factory instance.
  public static NewTestimonialViewModel newInstance(Application app, CommunityRepository communityRepository, Analytics analytics, UserPreferences preferences) {
    return new NewTestimonialViewModel(app, communityRepository, analytics, preferences);
  }
}
