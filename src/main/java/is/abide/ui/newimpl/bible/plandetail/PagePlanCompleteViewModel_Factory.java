/*
 * Builds PagePlanCompleteViewModel instances from a TrackRepository provider and a
 * SavedStateHandle provider. get resolves both providers and hands the results to newInstance,
 * which calls the view model's constructor. The create overloads accept either Dagger or
 * javax.inject providers.
 */
package is.abide.ui.newimpl.bible.plandetail;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;

public final class PagePlanCompleteViewModel_Factory implements Factory<PagePlanCompleteViewModel> {
  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PagePlanCompleteViewModel_Factory(Provider<TrackRepository> trackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PagePlanCompleteViewModel get() {
    // Both providers are queried again on every call, so whether instances are shared depends on
    // how each provider is scoped.
    return newInstance(trackRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static PagePlanCompleteViewModel_Factory create(
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Both javax.inject providers are converted with Providers.asDaggerProvider before they reach
    // the constructor.
    return new PagePlanCompleteViewModel_Factory(Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static PagePlanCompleteViewModel_Factory create(
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PagePlanCompleteViewModel_Factory(trackRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without a
   * factory instance.
   */
  public static PagePlanCompleteViewModel newInstance(TrackRepository trackRepository,
      SavedStateHandle savedStateHandle) {
    return new PagePlanCompleteViewModel(trackRepository, savedStateHandle);
  }
}
