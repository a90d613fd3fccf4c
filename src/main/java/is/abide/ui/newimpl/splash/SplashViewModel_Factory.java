/*
 * Builds SplashViewModel from four providers. get() reads each provider once, in constructor
 * order, and passes the values to newInstance, so every get() returns a new view model holding
 * whatever instances the bindings supply. The create overload for javax.inject providers wraps
 * each one with Providers.asDaggerProvider; the overload for Dagger providers passes them through
 * unchanged. Both create overloads and the public constructor produce the same factory.
 */
package is.abide.ui.newimpl.splash;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.AccountRepository;
import is.abide.repository.TopicRepository;
import is.abide.utils.UserPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  // The four providers are held as given and are not read until get() runs.
  private final Provider<TopicRepository> topicRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<Application> appProvider;

  public SplashViewModel_Factory(Provider<TopicRepository> topicRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<Application> appProvider) {
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appProvider = appProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider order must match the view model's parameter order: topics, account,
    // preferences, application.
    return newInstance(topicRepositoryProvider.get(), accountRepositoryProvider.get(), preferencesProvider.get(), appProvider.get());
  }

  // For callers that hold javax.inject providers; each is converted before the factory stores it.
  public static SplashViewModel_Factory create(javax.inject.Provider<TopicRepository> topicRepositoryProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<UserPreferences> preferencesProvider, javax.inject.Provider<Application> appProvider) {
    return new SplashViewModel_Factory(Providers.asDaggerProvider(topicRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(appProvider));
  }

  // Takes Dagger providers as they are, with no wrapping.
  public static SplashViewModel_Factory create(Provider<TopicRepository> topicRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserPreferences> preferencesProvider, Provider<Application> appProvider) {
    return new SplashViewModel_Factory(topicRepositoryProvider, accountRepositoryProvider, preferencesProvider, appProvider);
  }

  // Static, so code that already has the four dependencies can build the view model without any
  // provider.
  public static SplashViewModel newInstance(TopicRepository topicRepository, AccountRepository accountRepository, UserPreferences preferences, Application app) {
    return new SplashViewModel(topicRepository, accountRepository, preferences, app);
  }
}
