/*
 * Builds a BookFileHelper from a NetworkUtil and an Android Context by delegating to BookModule's
 * provideBookFileHelper. Both dependencies sit behind providers and are fetched fresh on each get.
 * So whether they are shared across calls depends only on the providers passed to create or the
 * constructor.
 */
package is.abide.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.BookFileHelper;
import is.abide.utils.NetworkUtil;

@SuppressWarnings("nullness")
public final class BookModule_ProvideBookFileHelperFactory implements Factory<BookFileHelper> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<Context> contextProvider;

  public BookModule_ProvideBookFileHelperFactory(Provider<NetworkUtil> networkUtilProvider,
      Provider<Context> contextProvider) {
    this.networkUtilProvider = networkUtilProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookFileHelper get() {
    // The providers are read in parameter order, NetworkUtil first and then Context, before the
    // static helper runs.
    return provideBookFileHelper(networkUtilProvider.get(), contextProvider.get());
  }

  public static BookModule_ProvideBookFileHelperFactory create(
      javax.inject.Provider<NetworkUtil> networkUtilProvider,
      javax.inject.Provider<Context> contextProvider) {
    // This overload accepts javax.inject providers and wraps each with Providers.asDaggerProvider
    // so the fields keep a single provider type.
    return new BookModule_ProvideBookFileHelperFactory(Providers.asDaggerProvider(networkUtilProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static BookModule_ProvideBookFileHelperFactory create(
      Provider<NetworkUtil> networkUtilProvider, Provider<Context> contextProvider) {
    return new BookModule_ProvideBookFileHelperFactory(networkUtilProvider, contextProvider);
  }

  public static BookFileHelper provideBookFileHelper(NetworkUtil networkUtil, Context context) {
    // A null from the module method is turned into an exception here rather than being passed to
    // whoever injects the helper.
    return Preconditions.checkNotNullFromProvides(BookModule.INSTANCE.provideBookFileHelper(networkUtil, context));
  }
}
