/*
 * Supplies BibleViewModel to Dagger. get asks both providers for values on each call and passes
 * them to newInstance, which calls the constructor. The two create overloads differ only in
 * provider type; the javax.inject variant is wrapped by Providers.asDaggerProvider first.
 */
package is.abide.ui.newimpl.bible;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import android.app.Application;
import is.abide.repository.BibleRepository;

/**
 * Builds BibleViewModel instances from its constructor's providers, in the shape Hilt generates.
 */
public final class BibleViewModel_Factory implements Factory<BibleViewModel> {
  private final Provider<BibleRepository> bibleRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public BibleViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BibleViewModel get() {
    // Each get builds a new BibleViewModel, whose init block then starts its section and plan
    // loads.
    return newInstance(bibleRepositoryProvider.get(), applicationProvider.get());
  }

  public static BibleViewModel_Factory create(javax.inject.Provider<BibleRepository> bibleRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new BibleViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static BibleViewModel_Factory create(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new BibleViewModel_Factory(bibleRepositoryProvider, applicationProvider);
  }

  /**
   * Arguments follow the constructor's order: the repository first, then the application.
   */
  public static BibleViewModel newInstance(BibleRepository bibleRepository, Application application) {
    return new BibleViewModel(bibleRepository, application);
  }
}
