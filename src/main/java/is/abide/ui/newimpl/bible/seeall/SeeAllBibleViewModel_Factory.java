/*
 * Creates SeeAllBibleViewModel for Dagger from two providers, the repository and user preferences,
 * which are read on every get() and passed in constructor order.
 */
package is.abide.ui.newimpl.bible.seeall;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.BibleRepository;
import is.abide.utils.UserPreferences;

/**
 * Builds SeeAllBibleViewModel instances from its constructor's providers, in the shape Hilt generates.
 */
public final class SeeAllBibleViewModel_Factory implements Factory<SeeAllBibleViewModel> {
  private final Provider<BibleRepository> bibleRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public SeeAllBibleViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SeeAllBibleViewModel get() {
    // Each call builds a fresh view model; the factory caches nothing.
    return newInstance(bibleRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Adapts both javax.inject providers to Dagger's type, so either kind of provider yields the
   * same factory.
   */
  public static SeeAllBibleViewModel_Factory create(javax.inject.Provider<BibleRepository> bibleRepositoryProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider) {
    return new SeeAllBibleViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider), Providers.asDaggerProvider(preferencesProvider));
  }

  public static SeeAllBibleViewModel_Factory create(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new SeeAllBibleViewModel_Factory(bibleRepositoryProvider, preferencesProvider);
  }

  /**
   * Plain constructor call with dependencies that are already resolved, used by get().
   */
  public static SeeAllBibleViewModel newInstance(BibleRepository bibleRepository, UserPreferences preferences) {
    return new SeeAllBibleViewModel(bibleRepository, preferences);
  }
}
