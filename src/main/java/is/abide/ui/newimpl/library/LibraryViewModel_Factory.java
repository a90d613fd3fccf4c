/*
 * Builds LibraryViewModel instances from three providers. The constructor stores the providers,
 * and get() pulls one value from each and passes them to newInstance, which calls the view model's
 * constructor. The two create overloads accept either Dagger or javax.inject providers and convert
 * the javax.inject ones first.
 */
package is.abide.ui.newimpl.library;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.repository.TrackRepository;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * Providers are kept rather than values, so each get() asks them again; whether it receives the
   * same objects depends on how they are scoped.
   */
  private final Provider<Application> appProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LibraryViewModel_Factory(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appProvider = appProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Arguments must stay in constructor order: application, repository, saved state.
    return newInstance(appProvider.get(), trackRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static LibraryViewModel_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<TrackRepository> trackRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LibraryViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(trackRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static LibraryViewModel_Factory create(Provider<Application> appProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LibraryViewModel_Factory(appProvider, trackRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from ready values, with no providers involved.
   */
  public static LibraryViewModel newInstance(Application app, TrackRepository trackRepository,
      SavedStateHandle savedStateHandle) {
    return new LibraryViewModel(app, trackRepository, savedStateHandle);
  }
}
