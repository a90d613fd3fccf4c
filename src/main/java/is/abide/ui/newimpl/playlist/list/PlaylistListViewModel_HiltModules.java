/*
 * Registers PlaylistListViewModel in two maps keyed by its class: BindsModule supplies it as a
 * ViewModel, and KeyModule supplies true under the same key.
 */
package is.abide.ui.newimpl.playlist.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistListViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private PlaylistListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistListViewModel.class)
    public abstract ViewModel binds(PlaylistListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
