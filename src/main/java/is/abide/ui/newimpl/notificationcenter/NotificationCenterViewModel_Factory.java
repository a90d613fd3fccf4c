/*
 * Creates NotificationCenterViewModel for Dagger from an Application provider and a
 * LocalNotificationRepository provider. get() reads both providers on every call and passes their
 * values through newInstance, so each call builds a new view model. The javax.inject create
 * overload wraps its providers with Providers.asDaggerProvider and then builds the same factory.
 */
package is.abide.ui.newimpl.notificationcenter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import android.app.Application;
import is.abide.repository.LocalNotificationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<LocalNotificationRepository> repositoryProvider;

  public NotificationCenterViewModel_Factory(Provider<Application> appProvider, Provider<LocalNotificationRepository> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // The argument order follows the constructor: the application first, then the repository.
    return newInstance(appProvider.get(), repositoryProvider.get());
  }

  public static NotificationCenterViewModel_Factory create(javax.inject.Provider<Application> appProvider, javax.inject.Provider<LocalNotificationRepository> repositoryProvider) {
    return new NotificationCenterViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static NotificationCenterViewModel_Factory create(Provider<Application> appProvider, Provider<LocalNotificationRepository> repositoryProvider) {
    return new NotificationCenterViewModel_Factory(appProvider, repositoryProvider);
  }

  // Static, for callers that already hold both dependencies and need no factory.
  public static NotificationCenterViewModel newInstance(Application app, LocalNotificationRepository repository) {
    return new NotificationCenterViewModel(app, repository);
  }
}
