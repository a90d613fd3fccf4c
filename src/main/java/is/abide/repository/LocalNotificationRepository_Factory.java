/*
 * Creates LocalNotificationRepository objects backed by an AbideDataBase taken from a single
 * provider. get() fetches the database on each call and passes it to newInstance, which constructs
 * the repository. The create overloads accept either a javax.inject provider, wrapped with
 * Providers.asDaggerProvider, or a Dagger provider used as is.
 */
package is.abide.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.database.AbideDataBase;

public final class LocalNotificationRepository_Factory implements Factory<LocalNotificationRepository> {
  private final Provider<AbideDataBase> databaseProvider;

  public LocalNotificationRepository_Factory(Provider<AbideDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalNotificationRepository get() {
    // A new repository is made on every call; whether these repositories share one database object
    // depends on the injected provider.
    return newInstance(databaseProvider.get());
  }

  public static LocalNotificationRepository_Factory create(
      javax.inject.Provider<AbideDataBase> databaseProvider) {
    return new LocalNotificationRepository_Factory(Providers.asDaggerProvider(databaseProvider));
  }

  public static LocalNotificationRepository_Factory create(
      Provider<AbideDataBase> databaseProvider) {
    return new LocalNotificationRepository_Factory(databaseProvider);
  }

  public static LocalNotificationRepository newInstance(AbideDataBase database) {
    return new LocalNotificationRepository(database);
  }
}
