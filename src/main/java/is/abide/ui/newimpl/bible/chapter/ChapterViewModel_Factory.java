/*
 * Builds a ChapterViewModel for Dagger. get asks the stored provider for a BibleRepository and
 * passes it to newInstance, so each get call returns a new view model.
 */
package is.abide.ui.newimpl.bible.chapter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import is.abide.repository.BibleRepository;

/**
 * Builds ChapterViewModel instances from its constructor's providers, in the shape Hilt generates.
 */
public final class ChapterViewModel_Factory implements Factory<ChapterViewModel> {
  private final Provider<BibleRepository> bibleRepositoryProvider;

  public ChapterViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
  }

  @Override
  public ChapterViewModel get() {
    return newInstance(bibleRepositoryProvider.get());
  }

  /**
   * Takes a javax.inject provider and adapts it to Dagger's own Provider type before building the
   * factory.
   */
  public static ChapterViewModel_Factory create(javax.inject.Provider<BibleRepository> bibleRepositoryProvider) {
    return new ChapterViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider));
  }

  public static ChapterViewModel_Factory create(Provider<BibleRepository> bibleRepositoryProvider) {
    return new ChapterViewModel_Factory(bibleRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * factory.
   */
  public static ChapterViewModel newInstance(BibleRepository bibleRepository) {
    return new ChapterViewModel(bibleRepository);
  }
}
