/*
 * Supplies a PreferencesDataStore by passing the Context from the stored provider to AppModule's
 * providePreferencesDataSource whenever get() is called. The create overload taking a javax.inject
 * provider adapts it with Providers.asDaggerProvider. The other overload stores the Dagger
 * provider as it is.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.preferences.PreferencesDataStore;

@SuppressWarnings("nullness")
public final class AppModule_ProvidePreferencesDataSourceFactory implements Factory<PreferencesDataStore> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDataStore get() {
    // Each call fetches the context again and runs the module method again.
    return providePreferencesDataSource(contextProvider.get());
  }

  public static AppModule_ProvidePreferencesDataSourceFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesDataSourceFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static AppModule_ProvidePreferencesDataSourceFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesDataSourceFactory(contextProvider);
  }

  public static PreferencesDataStore providePreferencesDataSource(Context context) {
    // A null PreferencesDataStore from the module throws NullPointerException rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePreferencesDataSource(context));
  }
}
