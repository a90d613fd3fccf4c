/*
 * Supplies the AbideDataBase by passing the Context from the stored provider to
 * PersistenceModule's provideDatabase on each get(). The two create overloads differ only in the
 * incoming provider type: a javax.inject provider is wrapped for Dagger, while a Dagger provider
 * is stored as it is.
 */
package is.abide.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.database.AbideDataBase;

@SuppressWarnings("nullness")
public final class PersistenceModule_ProvideDatabaseFactory implements Factory<AbideDataBase> {
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AbideDataBase get() {
    // This factory keeps no database between calls, so each get() runs provideDatabase again.
    return provideDatabase(contextProvider.get());
  }

  public static PersistenceModule_ProvideDatabaseFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDatabaseFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static PersistenceModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AbideDataBase provideDatabase(Context context) {
    // A null database from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideDatabase(context));
  }
}
