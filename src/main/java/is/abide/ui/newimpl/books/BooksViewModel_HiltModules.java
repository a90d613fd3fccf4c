/*
 * Holds two Dagger modules that register BooksViewModel under a lazy class key. BindsModule adds
 * the view model to a ViewModel map, and KeyModule adds a true marker to a boolean map with the
 * same key.
 */
package is.abide.ui.newimpl.books;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BooksViewModel_HiltModules {
  private BooksViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BooksViewModel.class)
    public abstract ViewModel binds(BooksViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BooksViewModel.class)
    public static boolean provide() {
      // Constant marker; only the key's presence in the map is meaningful.
      return true;
    }
  }
}
