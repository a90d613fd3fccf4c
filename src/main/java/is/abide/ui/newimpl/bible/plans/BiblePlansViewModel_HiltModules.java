/*
 * Holds two Dagger modules that register BiblePlansViewModel under a lazy class key. BindsModule
 * puts the view model itself into a ViewModel map, and KeyModule puts a true marker into a boolean
 * map under the same key.
 */
package is.abide.ui.newimpl.bible.plans;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiblePlansViewModel_HiltModules {
  private BiblePlansViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BiblePlansViewModel.class)
    public abstract ViewModel binds(BiblePlansViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BiblePlansViewModel.class)
    public static boolean provide() {
      // The marker is constant; only the presence of this key in the map carries meaning.
      return true;
    }
  }
}
