/*
 * Supplies KeyModule's constant true as a Factory. create() always returns the same shared
 * instance, which is held in a nested class that the JVM initialises on first use.
 */
package is.abide.ui.newimpl.playlist.detail;

import dagger.internal.Factory;

public final class DetailplayListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result on each call.
    return provide();
  }

  public static DetailplayListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailplayListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DetailplayListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailplayListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
