/*
 * Registers DetailplayListViewModel under its class key in two maps: as a ViewModel binding
 * through BindsModule and as a true flag through KeyModule.
 */
package is.abide.ui.newimpl.playlist.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailplayListViewModel_HiltModules {
  private DetailplayListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailplayListViewModel.class)
    public abstract ViewModel binds(DetailplayListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailplayListViewModel.class)
    public static boolean provide() {
      // The value only marks that a binding exists for this key, and it is always true.
      return true;
    }
  }
}
