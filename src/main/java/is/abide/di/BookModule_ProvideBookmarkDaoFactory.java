/*
 * Supplies a BookmarkDao by pulling an AbideDataBase from its provider and passing it to
 * BookModule's provideBookmarkDao. The get method resolves the database on each call, and the
 * static method can be used directly with an existing database.
 */
package is.abide.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.database.AbideDataBase;
import is.abide.repository.database.dao.BookmarkDao;

@SuppressWarnings("nullness")
public final class BookModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider<AbideDataBase> databaseProvider;

  public BookModule_ProvideBookmarkDaoFactory(Provider<AbideDataBase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BookmarkDao get() {
    return provideBookmarkDao(databaseProvider.get());
  }

  public static BookModule_ProvideBookmarkDaoFactory create(
      javax.inject.Provider<AbideDataBase> databaseProvider) {
    return new BookModule_ProvideBookmarkDaoFactory(Providers.asDaggerProvider(databaseProvider));
  }

  public static BookModule_ProvideBookmarkDaoFactory create(
      Provider<AbideDataBase> databaseProvider) {
    return new BookModule_ProvideBookmarkDaoFactory(databaseProvider);
  }

  public static BookmarkDao provideBookmarkDao(AbideDataBase database) {
    // checkNotNullFromProvides throws when the module yields null, so consumers of this factory
    // always receive a BookmarkDao.
    return Preconditions.checkNotNullFromProvides(BookModule.INSTANCE.provideBookmarkDao(database));
  }
}
