/*
 * Assembles a BookRepository from two DAOs, a NetworkUtil, a BookFileHelper and a Context by
 * routing them through BookModule's provideBookRepository. Five providers are held and resolved
 * together on each get. The static provideBookRepository can be called directly with ready
 * objects, skipping the providers. Any null returned by the module is rejected before it leaves
 * this class.
 */
package is.abide.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.BookRepository;
import is.abide.repository.database.dao.BookDao;
import is.abide.repository.database.dao.BookmarkDao;
import is.abide.utils.BookFileHelper;
import is.abide.utils.NetworkUtil;

@SuppressWarnings("nullness")
public final class BookModule_ProvideBookRepositoryFactory implements Factory<BookRepository> {
  /**
   * Five provider fields map one-to-one to the arguments of the module method, in the same order.
   */
  private final Provider<BookDao> bookDaoProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<BookFileHelper> bookFileHelperProvider;

  private final Provider<Context> contextProvider;

  public BookModule_ProvideBookRepositoryFactory(Provider<BookDao> bookDaoProvider,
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
    // All five providers are invoked on every call, so a provider that builds new objects produces
    // a new DAO, helper or context for each repository requested.
    return provideBookRepository(bookDaoProvider.get(), bookmarkDaoProvider.get(), networkUtilProvider.get(), bookFileHelperProvider.get(), contextProvider.get());
  }

  public static BookModule_ProvideBookRepositoryFactory create(
      javax.inject.Provider<BookDao> bookDaoProvider,
      javax.inject.Provider<BookmarkDao> bookmarkDaoProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<BookFileHelper> bookFileHelperProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, letting graphs that
    // still hand out javax providers use the same constructor.
    return new BookModule_ProvideBookRepositoryFactory(Providers.asDaggerProvider(bookDaoProvider), Providers.asDaggerProvider(bookmarkDaoProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(bookFileHelperProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static BookModule_ProvideBookRepositoryFactory create(Provider<BookDao> bookDaoProvider,
      Provider<BookmarkDao> bookmarkDaoProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<BookFileHelper> bookFileHelperProvider, Provider<Context> contextProvider) {
    return new BookModule_ProvideBookRepositoryFactory(bookDaoProvider, bookmarkDaoProvider, networkUtilProvider, bookFileHelperProvider, contextProvider);
  }

  /**
   * Delegates to the module singleton BookModule.INSTANCE and enforces a non-null result through
   * checkNotNullFromProvides, which throws when the module returns null.
   */
  public static BookRepository provideBookRepository(BookDao bookDao, BookmarkDao bookmarkDao,
      NetworkUtil networkUtil, BookFileHelper bookFileHelper, Context context) {
    return Preconditions.checkNotNullFromProvides(BookModule.INSTANCE.provideBookRepository(bookDao, bookmarkDao, networkUtil, bookFileHelper, context));
  }
}
