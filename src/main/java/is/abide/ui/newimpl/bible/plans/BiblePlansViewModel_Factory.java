/*
 * Builds BiblePlansViewModel instances for Dagger. Each get() pulls a BibleRepository and a
 * MediaBrowserManager from the stored providers and passes them to the constructor through
 * newInstance. The two create overloads accept either javax.inject or Dagger providers, so callers
 * of either kind end up with the same factory.
 */
package is.abide.ui.newimpl.bible.plans;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.player.service.playback.MediaBrowserManager;
import is.abide.repository.BibleRepository;

public final class BiblePlansViewModel_Factory implements Factory<BiblePlansViewModel> {
  /**
   * Held unresolved and asked for only in get(), so each request sees whatever scope the component
   * gives this binding.
   */
  private final Provider<BibleRepository> bibleRepositoryProvider;

  private final Provider<MediaBrowserManager> mediaBrowserManagerProvider;

  public BiblePlansViewModel_Factory(Provider<BibleRepository> bibleRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    this.bibleRepositoryProvider = bibleRepositoryProvider;
    this.mediaBrowserManagerProvider = mediaBrowserManagerProvider;
  }

  @Override
  public BiblePlansViewModel get() {
    // Resolves both dependencies at call time and builds a new view model on every call. Nothing
    // is cached here, so any reuse of instances comes from the ViewModel store, not this factory.
    return newInstance(bibleRepositoryProvider.get(), mediaBrowserManagerProvider.get());
  }

  public static BiblePlansViewModel_Factory create(
      javax.inject.Provider<BibleRepository> bibleRepositoryProvider,
      javax.inject.Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the constructor only
    // ever stores Dagger providers whichever overload is used.
    return new BiblePlansViewModel_Factory(Providers.asDaggerProvider(bibleRepositoryProvider), Providers.asDaggerProvider(mediaBrowserManagerProvider));
  }

  public static BiblePlansViewModel_Factory create(
      Provider<BibleRepository> bibleRepositoryProvider,
      Provider<MediaBrowserManager> mediaBrowserManagerProvider) {
    return new BiblePlansViewModel_Factory(bibleRepositoryProvider, mediaBrowserManagerProvider);
  }

  /**
   * Static so the component can build the view model directly when it already holds both
   * dependencies, without creating a factory.
   */
  public static BiblePlansViewModel newInstance(BibleRepository bibleRepository,
      MediaBrowserManager mediaBrowserManager) {
    return new BiblePlansViewModel(bibleRepository, mediaBrowserManager);
  }
}
