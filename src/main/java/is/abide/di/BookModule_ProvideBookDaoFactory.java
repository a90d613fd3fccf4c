/*
 * Supplies a BookDao by taking an AbideDataBase from the stored provider and handing it to
 * BookModule's provideBookDao. The graph builds this through either create overload and then calls
 * get, which asks the provider for the database again on every call.
 */
package is.abide.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.database.AbideDataBase;
import is.abide.repository.database.dao.BookDao;

@SuppressWarnings("nullness")
public final class BookModule_ProvideBookDaoFactory implements Factory<BookDao> {
  private final Provider<AbideDataBase> databaseProvider;

  public BookModule_ProvideBookDaoFactory(Provider<AbideDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookDao get() {
    return provideBookDao(databaseProvider.get());
  }

  public static BookModule_ProvideBookDaoFactory create(
      javax.inject.Provider<AbideDataBase> databaseProvider) {
    return new BookModule_ProvideBookDaoFactory(Providers.asDaggerProvider(databaseProvider));
  }

  public static BookModule_ProvideBookDaoFactory create(Provider<AbideDataBase> databaseProvider) {
    return new BookModule_ProvideBookDaoFactory(databaseProvider);
  }

  public static BookDao provideBookDao(AbideDataBase database) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null BookDao.
    return Preconditions.checkNotNullFromProvides(BookModule.INSTANCE.provideBookDao(database));
  }
}
