/*
 * Builds BookDetailViewModel instances for Dagger from three providers: the Application,
 * UserPreferences and a SavedStateHandle. get() resolves all three on each call and hands them to
 * newInstance, which calls the constructor. The create overloads take javax.inject or Dagger
 * providers and convert the former, so callers of either kind get the same factory.
 */
package is.abide.ui.newimpl.books;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import is.abide.utils.UserPreferences;

public final class BookDetailViewModel_Factory implements Factory<BookDetailViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Resolved separately for each view model, so every instance gets the saved-state handle
   * supplied for that particular request.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BookDetailViewModel_Factory(Provider<Application> appProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appProvider = appProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BookDetailViewModel get() {
    // Providers are queried in constructor order: app, then preferences, then saved state. A new
    // view model is returned on every call.
    return newInstance(appProvider.get(), userPreferencesProvider.get(), savedStateHandleProvider.get());
  }

  public static BookDetailViewModel_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Converts each javax.inject.Provider with Providers.asDaggerProvider, so the fields always
    // hold Dagger providers.
    return new BookDetailViewModel_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(userPreferencesProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static BookDetailViewModel_Factory create(Provider<Application> appProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookDetailViewModel_Factory(appProvider, userPreferencesProvider, savedStateHandleProvider);
  }

  /**
   * Static entry point that lets the component build the view model directly once it holds all
   * three values.
   */
  public static BookDetailViewModel newInstance(Application app, UserPreferences userPreferences,
      SavedStateHandle savedStateHandle) {
    return new BookDetailViewModel(app, userPreferences, savedStateHandle);
  }
}
