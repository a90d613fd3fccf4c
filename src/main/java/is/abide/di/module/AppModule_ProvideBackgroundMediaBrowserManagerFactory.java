/*
 * Supplies a BackgroundBrowserManager by reading a Context from the stored provider on each get()
 * and passing it to AppModule's provideBackgroundMediaBrowserManager. A null result is rejected
 * with a NullPointerException. The javax.inject create overload wraps its argument with
 * Providers.asDaggerProvider, so both overloads store the same Dagger provider type.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.background.BackgroundBrowserManager;

@SuppressWarnings("nullness")
public final class AppModule_ProvideBackgroundMediaBrowserManagerFactory implements Factory<BackgroundBrowserManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideBackgroundMediaBrowserManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundBrowserManager get() {
    // No result is cached here: each get() asks the provider for a context again and calls the
    // module method again.
    return provideBackgroundMediaBrowserManager(contextProvider.get());
  }

  public static AppModule_ProvideBackgroundMediaBrowserManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideBackgroundMediaBrowserManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideBackgroundMediaBrowserManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideBackgroundMediaBrowserManagerFactory(contextProvider);
  }

  public static BackgroundBrowserManager provideBackgroundMediaBrowserManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBackgroundMediaBrowserManager(context));
  }
}
