/*
 * Creates BookRepository objects by calling its constructor with a BookDao, a BookmarkDao, a
 * NetworkUtil, a BookFileHelper and a Context. Unlike the module-based factory in the di package,
 * it involves no module method and no null check, since a constructor cannot return null. get
 * resolves all five providers each time and passes them to newInstance.
 */
package is.abide.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.database.dao.BookDao;
import is.abide.repository.database.dao.BookmarkDao;
import is.abide.utils.BookFileHelper;
import is.abide.utils.NetworkUtil;

@SuppressWarnings("nullness")
public final class BookRepository_Factory implements Factory<BookRepository> {
  /**
   * The five provider fields follow the constructor's parameter order, which get relies on when it
   * forwards their values.
   */
  private final Provider<BookDao> bookDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<BookFileHelper> bookFileHelperProvider;

  private final Provider<Context> contextProvider;

  public BookRepository_Factory(Provider<BookDao> bookDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<BookFileHelper> bookFileHelperProvider, Provider<Context> contextProvider) {
    this.bookDaoProvider = bookDaoProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.bookFileHelperProvider = bookFileHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookRepository get() {
    // Every call resolves all providers afresh and builds a new BookRepository, so repeated calls
    // never return the same repository from this factory.
    return newInstance(bookDaoProvider.get(), bookmarkDaoProvider.get(), networkUtilProvider.get(), bookFileHelperProvider.get(), contextProvider.get());
  }

  public static BookRepository_Factory create(javax.inject.Provider<BookDao> bookDaoProvider,
      javax.inject.Provider<BookmarkDao> bookmarkDaoProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<BookFileHelper> bookFileHelperProvider,
      javax.inject.Provider<Context> contextProvider) {
    // The javax.inject overload wraps each provider with Providers.asDaggerProvider before storing
    // it.
    return new BookRepository_Factory(Providers.asDaggerProvider(bookDaoProvider), Providers.asDaggerProvider(bookmarkDaoProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(bookFileHelperProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static BookRepository_Factory create(Provider<BookDao> bookDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<BookFileHelper> bookFileHelperProvider, Provider<Context> contextProvider) {
    return new BookRepository_Factory(bookDaoProvider, bookmarkDaoProvider, networkUtilProvider, bookFileHelperProvider, contextProvider);
  }

  /**
   * Bypasses the providers entirely, letting a caller that already holds the five dependencies
   * construct the repository directly.
   */
  public static BookRepository newInstance(BookDao bookDao, BookmarkDao bookmarkDao,
      NetworkUtil networkUtil, BookFileHelper bookFileHelper, Context context) {
    return new BookRepository(bookDao, bookmarkDao, networkUtil, bookFileHelper, context);
  }
}
