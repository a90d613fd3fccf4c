/*
 * Builds AchievementViewModel instances. get asks each stored provider for its current value and
 * passes both values to newInstance, which calls the constructor. The two create overloads accept
 * either provider type and wrap javax.inject providers first.
 */
package is.abide.ui.newimpl.achievement.list;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AchievementViewModel_Factory implements Factory<AchievementViewModel> {
  private final Provider<Endpoints> apiProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public AchievementViewModel_Factory(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AchievementViewModel get() {
    // Both providers are queried on every call, so whether the dependencies are shared depends on
    // how the providers behave, not on this factory.
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static AchievementViewModel_Factory create(
      javax.inject.Provider<Endpoints> apiProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new AchievementViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static AchievementViewModel_Factory create(Provider<Endpoints> apiProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new AchievementViewModel_Factory(apiProvider, preferencesProvider);
  }

  // Usable without a factory when the endpoints and preferences are already at hand.
  public static AchievementViewModel newInstance(Endpoints api, UserPreferences preferences) {
    return new AchievementViewModel(api, preferences);
  }
}
