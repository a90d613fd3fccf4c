/*
 * Builds BooksViewModel instances for Dagger from five providers: Endpoints, ContextualRepository,
 * BookRepository, NetworkUtil and Context. get() resolves each provider at call time and passes
 * the values to the constructor through newInstance. The two create overloads accept javax.inject
 * or Dagger providers, wrapping the former, so both paths yield an equivalent factory. The factory
 * holds no state beyond the providers, so the instances it builds share nothing except what the
 * providers themselves return.
 */
package is.abide.ui.newimpl.books;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.BookRepository;
import is.abide.repository.ContextualRepository;
import is.abide.repository.api.Endpoints;
import is.abide.utils.NetworkUtil;

public final class BooksViewModel_Factory implements Factory<BooksViewModel> {
  private final Provider<Endpoints> endpointsProvider;

  /**
   * Named repositoryProvider and matched with the constructor's repository parameter; this one is
   * the ContextualRepository, and BookRepository has a field of its own.
   */
  private final Provider<ContextualRepository> repositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  /**
   * A plain Context, not the Application type used by the book-detail factory; which Context is
   * supplied is decided by the component's binding.
   */
  private final Provider<Context> contextProvider;

  public BooksViewModel_Factory(Provider<Endpoints> endpointsProvider,
      Provider<ContextualRepository> repositoryProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<Context> contextProvider) {
    this.endpointsProvider = endpointsProvider;
    this.repositoryProvider = repositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BooksViewModel get() {
    // All five dependencies are resolved on every call, in constructor order. Every parameter type
    // is distinct, so swapping two arguments would fail to compile rather than inject the wrong
    // object.
    return newInstance(endpointsProvider.get(), repositoryProvider.get(), bookRepositoryProvider.get(), networkUtilProvider.get(), contextProvider.get());
  }

  public static BooksViewModel_Factory create(javax.inject.Provider<Endpoints> endpointsProvider,
      javax.inject.Provider<ContextualRepository> repositoryProvider,
      javax.inject.Provider<BookRepository> bookRepositoryProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider before construction,
    // in the same order as the constructor parameters.
    return new BooksViewModel_Factory(Providers.asDaggerProvider(endpointsProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(bookRepositoryProvider), Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static BooksViewModel_Factory create(Provider<Endpoints> endpointsProvider,
      Provider<ContextualRepository> repositoryProvider,
      Provider<BookRepository> bookRepositoryProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<Context> contextProvider) {
    return new BooksViewModel_Factory(endpointsProvider, repositoryProvider, bookRepositoryProvider, networkUtilProvider, contextProvider);
  }

  /**
   * Static so the component can construct BooksViewModel directly when it already holds all five
   * values, skipping the factory.
   */
  public static BooksViewModel newInstance(Endpoints endpoints, ContextualRepository repository,
      BookRepository bookRepository, NetworkUtil networkUtil, Context context) {
    return new BooksViewModel(endpoints, repository, bookRepository, networkUtil, context);
  }
}
