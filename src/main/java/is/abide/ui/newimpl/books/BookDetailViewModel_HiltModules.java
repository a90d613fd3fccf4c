/*
 * Holds two Dagger modules that register BookDetailViewModel under a lazy class key. BindsModule
 * adds the view model to a ViewModel map, and KeyModule adds a true marker to a boolean map under
 * the same key.
 */
package is.abide.ui.newimpl.books;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BookDetailViewModel_HiltModules {
  private BookDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    public abstract ViewModel binds(BookDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookDetailViewModel.class)
    public static boolean provide() {
      // The value is fixed; only the presence of this key in the map matters.
      return true;
    }
  }
}
