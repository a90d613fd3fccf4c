/*
 * Builds StreakDashboardViewModel instances for Dagger from four providers: preferences, the
 * Endpoints API, and the account and meditation repositories. Either create overload wraps the
 * providers in a new factory. Each get call resolves every provider afresh and passes the values
 * to newInstance, which calls the view model constructor.
 */
package is.abide.ui.streak.dashboard;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.AccountRepository;
import is.abide.repository.MeditationRepository;
import is.abide.repository.api.Endpoints;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreakDashboardViewModel_Factory implements Factory<StreakDashboardViewModel> {
  // Providers are stored rather than their values, so nothing is resolved until get runs.
  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Endpoints> apiProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MeditationRepository> meditationRepositoryProvider;

  public StreakDashboardViewModel_Factory(Provider<UserPreferences> preferencesProvider,
      Provider<Endpoints> apiProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.meditationRepositoryProvider = meditationRepositoryProvider;
  }

  @Override
  public StreakDashboardViewModel get() {
    // Argument order must match newInstance and the constructor: preferences, API, account, then
    // meditation repository.
    return newInstance(preferencesProvider.get(), apiProvider.get(), accountRepositoryProvider.get(), meditationRepositoryProvider.get());
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider so only
  // dagger.internal.Provider fields are stored.
  public static StreakDashboardViewModel_Factory create(
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<Endpoints> apiProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<MeditationRepository> meditationRepositoryProvider) {
    return new StreakDashboardViewModel_Factory(Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(meditationRepositoryProvider));
  }

  public static StreakDashboardViewModel_Factory create(
      Provider<UserPreferences> preferencesProvider, Provider<Endpoints> apiProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MeditationRepository> meditationRepositoryProvider) {
    return new StreakDashboardViewModel_Factory(preferencesProvider, apiProvider, accountRepositoryProvider, meditationRepositoryProvider);
  }

  // Static, so callers holding ready instances can build the view model without providers.
  public static StreakDashboardViewModel newInstance(UserPreferences preferences, Endpoints api,
      AccountRepository accountRepository, MeditationRepository meditationRepository) {
    return new StreakDashboardViewModel(preferences, api, accountRepository, meditationRepository);
  }
}
