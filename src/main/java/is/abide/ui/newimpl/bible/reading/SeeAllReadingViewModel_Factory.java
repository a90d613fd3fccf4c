/*
 * Creates SeeAllReadingViewModel for Dagger: each get() asks the repository provider for an
 * instance and passes it to the constructor through newInstance.
 */
package is.abide.ui.newimpl.bible.reading;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.BibleRepository;

/**
 * Builds SeeAllReadingViewModel instances from its constructor's providers, in the shape Hilt generates.
 */
public final class SeeAllReadingViewModel_Factory implements Factory<SeeAllReadingViewModel> {
  private final Provider<BibleRepository> bibleRepositoryProvider;

  public SeeAllReadingViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
  }

  @Override
  public SeeAllReadingViewModel get() {
    // Builds a new view model on every call; nothing is cached here.
    return newInstance(bibleRepositoryProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it to Dagger's provider type.
   */
  public static SeeAllReadingViewModel_Factory create(javax.inject.Provider<BibleRepository> bibleRepositoryProvider) {
    return new SeeAllReadingViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider));
  }

  public static SeeAllReadingViewModel_Factory create(Provider<BibleRepository> bibleRepositoryProvider) {
    return new SeeAllReadingViewModel_Factory(bibleRepositoryProvider);
  }

  /**
   * Direct constructor call, shared by get() and usable without a provider.
   */
  public static SeeAllReadingViewModel newInstance(BibleRepository bibleRepository) {
    return new SeeAllReadingViewModel(bibleRepository);
  }
}
