/*
 * Fills a BrazeBroadcastReceiver's repository field from a Dagger provider. injectMembers asks the
 * provider for one LocalNotificationRepository on each call and hands it to injectRepository,
 * which assigns the field. The second create overload adapts a javax.inject provider first.
 */
package is.abide.notifications;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.LocalNotificationRepository;

public final class BrazeBroadcastReceiver_MembersInjector implements MembersInjector<BrazeBroadcastReceiver> {
  private final Provider<LocalNotificationRepository> repositoryProvider;

  public BrazeBroadcastReceiver_MembersInjector(
      Provider<LocalNotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BrazeBroadcastReceiver> create(
      Provider<LocalNotificationRepository> repositoryProvider) {
    return new BrazeBroadcastReceiver_MembersInjector(repositoryProvider);
  }

  /**
   * Wrapping with Providers.asDaggerProvider lets both create overloads store the same Dagger
   * Provider type.
   */
  public static MembersInjector<BrazeBroadcastReceiver> create(javax.inject.Provider<LocalNotificationRepository> repositoryProvider) {
    return new BrazeBroadcastReceiver_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(BrazeBroadcastReceiver instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(BrazeBroadcastReceiver instance,
      LocalNotificationRepository repository) {
    // A direct field write with no null check, so the receiver's repository field must be visible
    // from this package.
    instance.repository = repository;
  }
}
