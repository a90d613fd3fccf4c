/*
 * Passes the boolean from BibleViewModel_HiltModules.KeyModule.provide to Dagger: get boxes it as
 * a Boolean, and create hands out one shared, stateless instance.
 */
package is.abide.ui.newimpl.bible;

import dagger.internal.Factory;

/**
 * Dagger factory for BibleViewModel_HiltModules.KeyModule's constant flag, in the shape Hilt generates.
 */
public final class BibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BibleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class loads only on the first create call, so the instance is built lazily and
   * needs no lock.
   */
  private static final class InstanceHolder {
    static final BibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
