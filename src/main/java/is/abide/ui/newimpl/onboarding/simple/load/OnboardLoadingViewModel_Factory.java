/*
 * Builds OnboardLoadingViewModel from an AccountRepository and a UserPreferences. get() pulls one
 * value from each provider and passes them to newInstance, which calls the constructor, so every
 * get() returns a new view model. The create overloads only wrap providers, and the javax one
 * first adapts them to Dagger's type.
 */
package is.abide.ui.newimpl.onboarding.simple.load;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.AccountRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardLoadingViewModel_Factory implements Factory<OnboardLoadingViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public OnboardLoadingViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public OnboardLoadingViewModel get() {
    // Arguments go in constructor order: the account repository first, then the user preferences.
    return newInstance(accountRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static OnboardLoadingViewModel_Factory create(javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<UserPreferences> userPreferencesProvider) {
    return new OnboardLoadingViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(userPreferencesProvider));
  }

  public static OnboardLoadingViewModel_Factory create(Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new OnboardLoadingViewModel_Factory(accountRepositoryProvider, userPreferencesProvider);
  }

  // Needs no providers, so a caller with ready values can build the view model directly.
  public static OnboardLoadingViewModel newInstance(AccountRepository accountRepository, UserPreferences userPreferences) {
    return new OnboardLoadingViewModel(accountRepository, userPreferences);
  }
}
