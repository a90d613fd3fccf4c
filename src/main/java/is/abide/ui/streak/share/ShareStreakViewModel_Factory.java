/*
 * Builds ShareStreakViewModel instances from two Dagger providers, one for UserPreferences and one
 * for the Endpoints API. Each get call asks both providers for a value, preferences first, and
 * passes them to newInstance, which calls the constructor. The create overloads accept either
 * Dagger or javax.inject providers, wrapping the latter before storing them.
 */
package is.abide.ui.streak.share;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

public final class ShareStreakViewModel_Factory implements Factory<ShareStreakViewModel> {
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Endpoints> apiProvider;

  public ShareStreakViewModel_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<Endpoints> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShareStreakViewModel get() {
    return newInstance(preferencesProvider.get(), apiProvider.get());
  }

  public static ShareStreakViewModel_Factory create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<Endpoints> apiProvider) {
    return new ShareStreakViewModel_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(apiProvider));
  }

  public static ShareStreakViewModel_Factory create(
      Provider<UserPreferences> preferencesProvider, Provider<Endpoints> apiProvider) {
    return new ShareStreakViewModel_Factory(preferencesProvider, apiProvider);
  }

  /**
   * Builds a view model from values the caller already holds, with no provider involved, in
   * constructor argument order.
   */
  public static ShareStreakViewModel newInstance(UserPreferences preferences, Endpoints api) {
    return new ShareStreakViewModel(preferences, api);
  }
}
