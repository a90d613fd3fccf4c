/*
 * A Dagger Factory for SleepViewModel_AssistedFactory. It keeps four Providers and passes them on
 * unchanged, so the Application, repositories and preferences are looked up only when a
 * SleepViewModel is created.
 */
package is.abide.ui.newimpl.sleep;

import android.app.Application;

import dagger.internal.Factory;

import is.abide.repository.StoriesRepository;
import is.abide.repository.TopicRepository;
import is.abide.utils.UserPreferences;

import javax.inject.Provider;

public final class SleepViewModel_AssistedFactory_Factory implements Factory<SleepViewModel_AssistedFactory> {
  private final Provider<Application> appProvider;

  private final Provider<StoriesRepository> storiesRepositoryProvider;

  private final Provider<TopicRepository> topicsRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  /**
   * The four providers are stored as given, with no resolution and no checks. Their order has to
   * match that of the assisted factory's constructor.
   */
  public SleepViewModel_AssistedFactory_Factory(Provider<Application> appProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<TopicRepository> topicsRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.appProvider = appProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.topicsRepositoryProvider = topicsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SleepViewModel_AssistedFactory get() {
    // Delegates to newInstance, so each call returns a new assisted factory sharing the same four
    // providers.
    return newInstance(appProvider, storiesRepositoryProvider, topicsRepositoryProvider, preferencesProvider);
  }

  /**
   * Static way to build this Dagger factory from four providers. It only wraps them and does not
   * create an assisted factory until get() is called.
   */
  public static SleepViewModel_AssistedFactory_Factory create(Provider<Application> appProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<TopicRepository> topicsRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new SleepViewModel_AssistedFactory_Factory(appProvider, storiesRepositoryProvider, topicsRepositoryProvider, preferencesProvider);
  }

  /**
   * Builds the assisted factory directly. The arguments must follow the order app,
   * storiesRepository, topicsRepository, preferences, because swapping the two repository
   * providers would not match their distinct types.
   */
  public static SleepViewModel_AssistedFactory newInstance(Provider<Application> app,
      Provider<StoriesRepository> storiesRepository, Provider<TopicRepository> topicsRepository,
      Provider<UserPreferences> preferences) {
    return new SleepViewModel_AssistedFactory(app, storiesRepository, topicsRepository, preferences);
  }
}
