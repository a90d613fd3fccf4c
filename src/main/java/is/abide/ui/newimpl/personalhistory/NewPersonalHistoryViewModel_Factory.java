/*
 * Builds NewPersonalHistoryViewModel instances for Dagger. It keeps providers for the user
 * preferences and the endpoints, and on each get reads both and passes them to a new view model.
 * The create overloads accept either provider type, and newInstance builds the view model from
 * ready values.
 */
package is.abide.ui.newimpl.personalhistory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPersonalHistoryViewModel_Factory implements Factory<NewPersonalHistoryViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Endpoints> endpointsProvider;

  public NewPersonalHistoryViewModel_Factory(Provider<UserPreferences> preferencesProvider, Provider<Endpoints> endpointsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public NewPersonalHistoryViewModel get() {
    // Each call returns a new instance; the factory does not cache one.
    return newInstance(preferencesProvider.get(), endpointsProvider.get());
  }

  // Wraps the javax.inject providers with Providers.asDaggerProvider before storing them.
  public static NewPersonalHistoryViewModel_Factory create(javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<Endpoints> endpointsProvider) {
    return new NewPersonalHistoryViewModel_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(endpointsProvider));
  }

  public static NewPersonalHistoryViewModel_Factory create(Provider<UserPreferences> preferencesProvider, Provider<Endpoints> endpointsProvider) {
    return new NewPersonalHistoryViewModel_Factory(preferencesProvider, endpointsProvider);
  }

  // Argument order matches the constructor: preferences, then endpoints.
  public static NewPersonalHistoryViewModel newInstance(UserPreferences preferences, Endpoints endpoints) {
    return new NewPersonalHistoryViewModel(preferences, endpoints);
  }
}
