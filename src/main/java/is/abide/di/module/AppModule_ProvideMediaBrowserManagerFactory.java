/*
 * Supplies a MediaBrowserManager by passing the Context from the stored provider to AppModule's
 * provideMediaBrowserManager on each get(). It follows the same pattern as the background browser
 * manager factory, but for the playback package's type and through its own module method.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;

@SuppressWarnings("nullness")
public final class AppModule_ProvideMediaBrowserManagerFactory implements Factory<MediaBrowserManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideMediaBrowserManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaBrowserManager get() {
    // Nothing is cached here, so repeated get() calls invoke the module method again.
    return provideMediaBrowserManager(contextProvider.get());
  }

  public static AppModule_ProvideMediaBrowserManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideMediaBrowserManagerFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvideMediaBrowserManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideMediaBrowserManagerFactory(contextProvider);
  }

  public static MediaBrowserManager provideMediaBrowserManager(Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMediaBrowserManager(context));
  }
}
