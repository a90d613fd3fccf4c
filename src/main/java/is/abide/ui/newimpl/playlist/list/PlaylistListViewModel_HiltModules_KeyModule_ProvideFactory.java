/*
 * Supplies KeyModule's constant true as a Factory. create() returns one shared instance kept in a
 * nested holder class that is initialised on first use.
 */
package is.abide.ui.newimpl.playlist.list;

import dagger.internal.Factory;

public final class PlaylistListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result on each call.
    return provide();
  }

  public static PlaylistListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlaylistListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlaylistListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
